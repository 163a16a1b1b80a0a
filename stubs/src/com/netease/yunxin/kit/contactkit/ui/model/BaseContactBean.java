/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: base of a contact-list item. */
package com.netease.yunxin.kit.contactkit.ui.model;

public class BaseContactBean {}

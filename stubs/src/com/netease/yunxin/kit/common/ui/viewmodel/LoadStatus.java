/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: state carried by a FetchResult. */
package com.netease.yunxin.kit.common.ui.viewmodel;

public enum LoadStatus { Loading, Success, Error, Finish }

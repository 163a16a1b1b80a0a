/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: direction of a history query from an anchor message. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum { QUERY_OLD, QUERY_NEW }

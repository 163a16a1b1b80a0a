/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: message delivery state. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum { sending, success, fail }

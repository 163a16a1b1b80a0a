/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: whether the logged-in account sent (Out) or received (In) a message. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum { Out, In }

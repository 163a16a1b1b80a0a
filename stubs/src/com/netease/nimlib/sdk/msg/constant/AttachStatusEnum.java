/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: transfer state of a message attachment. */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum { def, transferring, transferred, fail }

/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: decides whether an incoming message is dropped before it is stored. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IMMessageFilter {
  boolean shouldIgnore(IMMessage message);
}

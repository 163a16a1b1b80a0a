/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: builders for messages the app creates itself. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

public final class MessageBuilder {
  private MessageBuilder() {}

  /** A tip (grey centred line) from the logged-in account; set its text with setContent. */
  public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
    return NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.tip);
  }

  /** An anchor for history queries: nothing but session and time. */
  public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
    IMMessageImpl m = new IMMessageImpl();
    m.setUuid("");
    m.setSessionId(sessionId);
    m.setSessionType(sessionType);
    m.setTime(time);
    return m;
  }
}

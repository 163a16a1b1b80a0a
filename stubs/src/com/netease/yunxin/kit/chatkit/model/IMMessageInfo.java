/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a message with its sender's profile and its pin state. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgPinOption;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.io.Serializable;

public class IMMessageInfo implements Serializable {
  private final IMMessage message;
  private UserInfo fromUser;
  private MsgPinOption pinOption;

  public IMMessageInfo(IMMessage message) {
    this.message = message;
    NimUserInfo u = NimStore.user(message.getFromAccount());
    this.fromUser = u == null ? null : UserInfo.from(u);
    this.pinOption = NimStore.pinOf(message.getUuid());
  }

  public IMMessage getMessage() { return message; }

  /** The sender's profile, or null for an unknown account. */
  public UserInfo getFromUser() { return fromUser; }

  public void setFromUser(UserInfo fromUser) { this.fromUser = fromUser; }

  /** Non-null while the message is pinned. */
  public MsgPinOption getPinOption() { return pinOption; }

  public void setPinOption(MsgPinOption pinOption) { this.pinOption = pinOption; }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: one row of the message list. getViewType() is the message kind's wire value (custom = 100);
 * the list itself picks custom holders by the attachment's type code. */
package com.netease.yunxin.kit.chatkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import java.io.Serializable;

public class ChatMessageBean implements Serializable {
  private final IMMessageInfo messageData;
  private boolean revoked;
  private int progress = -1;

  public ChatMessageBean(IMMessageInfo messageData) { this.messageData = messageData; }

  public IMMessageInfo getMessageData() { return messageData; }

  public int getViewType() { return messageData.getMessage().getMsgType().getValue(); }

  public boolean isRevoked() { return revoked; }

  public void setRevoked(boolean revoked) { this.revoked = revoked; }

  /** Attachment transfer progress in percent, -1 when unknown. */
  public int getProgress() { return progress; }

  public void setProgress(int progress) { this.progress = progress; }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a P2P read receipt. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.MessageReceipt;

public class IMMessageReceiptInfo {
  private final MessageReceipt messageReceipt;

  public IMMessageReceiptInfo(MessageReceipt messageReceipt) { this.messageReceipt = messageReceipt; }

  public MessageReceipt getMessageReceipt() { return messageReceipt; }
}

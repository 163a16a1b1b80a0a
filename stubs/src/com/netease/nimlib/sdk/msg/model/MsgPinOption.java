/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: who pinned a message, when, and with which extension text. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MsgPinOption implements Serializable {
  private final String account;
  private final String ext;
  private final long createTime;

  public MsgPinOption(String account, String ext, long createTime) {
    this.account = account;
    this.ext = ext;
    this.createTime = createTime;
  }

  public String getAccount() { return account; }

  public String getExt() { return ext; }

  public long getCreateTime() { return createTime; }
}

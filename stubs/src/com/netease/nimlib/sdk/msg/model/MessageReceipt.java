/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: P2P read receipt: the peer has read every message up to getTime(). */
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
  private final String sessionId;
  private final long time;

  public MessageReceipt(String sessionId, long time) {
    this.sessionId = sessionId;
    this.time = time;
  }

  public String getSessionId() { return sessionId; }

  public long getTime() { return time; }
}

/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: per-message options; only the unread-count switch is used. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
  /** When false the message does not raise the receiver's unread count. */
  public boolean enableUnreadCount = true;
}

/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: one entry of the logged-in account's recent-conversation list. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
  String getContactId();

  SessionTypeEnum getSessionType();

  long getTime();

  int getUnreadCount();

  /** Summary of the last message, or "" for an empty conversation. */
  String getContent();
}

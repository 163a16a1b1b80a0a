/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: one recent conversation of the logged-in account with its peer's profile or its team. */
package com.netease.yunxin.kit.conversationkit.model;

import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class ConversationInfo {
  private final String contactId;
  private final SessionTypeEnum sessionType;
  private final long time;
  private final int unreadCount;
  private final String content;
  private boolean stickTop;
  private boolean mute;
  private UserInfo userInfo;
  private Team teamInfo;

  public ConversationInfo(RecentContact recent) {
    contactId = recent.getContactId();
    sessionType = recent.getSessionType();
    time = recent.getTime();
    unreadCount = recent.getUnreadCount();
    content = recent.getContent();
    stickTop = NimStore.isStickTop(contactId, sessionType);
    NimUserInfo u = sessionType == SessionTypeEnum.P2P ? NimStore.user(contactId) : null;
    userInfo = u == null ? null : UserInfo.from(u);
    teamInfo = sessionType == SessionTypeEnum.P2P ? null : NimStore.team(contactId);
  }

  public String getContactId() { return contactId; }

  public SessionTypeEnum getSessionType() { return sessionType; }

  public long getTime() { return time; }

  public int getUnreadCount() { return unreadCount; }

  /** Summary of the last message. */
  public String getContent() { return content; }

  public boolean isStickTop() { return stickTop; }

  public void setStickTop(boolean stickTop) { this.stickTop = stickTop; }

  /** A muted P2P peer (teams carry their own notify type). */
  public boolean isMute() { return mute; }

  public void setMute(boolean mute) { this.mute = mute; }

  /** The P2P peer's profile (null for teams and unknown accounts). */
  public UserInfo getUserInfo() { return userInfo; }

  public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

  /** The team (null for P2P). */
  public Team getTeamInfo() { return teamInfo; }

  public void setTeamInfo(Team teamInfo) { this.teamInfo = teamInfo; }

  public String getName() {
    if (teamInfo != null) return teamInfo.getName();
    if (userInfo != null && userInfo.getName() != null) return userInfo.getName();
    return contactId;
  }

  public String getAvatar() {
    if (teamInfo != null) return teamInfo.getIcon();
    return userInfo == null ? null : userInfo.getAvatar();
  }
}

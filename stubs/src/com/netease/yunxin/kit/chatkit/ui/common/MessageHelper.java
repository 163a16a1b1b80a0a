/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: display names. */
package com.netease.yunxin.kit.chatkit.ui.common;

import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public final class MessageHelper {
  private MessageHelper() {}

  /** "我" for the logged-in account when self is true; else the profile's name, the stored name, or the account. */
  public static String getUserNickByAccId(String account, UserInfo userInfo, boolean self) {
    if (self && account != null && account.equals(NimStore.currentAccount())) return "我";
    if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) return userInfo.getName();
    NimUserInfo u = NimStore.user(account);
    if (u != null && u.getName() != null && !u.getName().isEmpty()) return u.getName();
    return account;
  }

  /** The user's nickname in the team, or null when there is none. */
  public static String getTeamAitName(String teamId, UserInfo user) {
    if (user == null) return null;
    for (TeamMember m : NimStore.members(teamId)) {
      if (m.getAccount().equals(user.getAccount())) return m.getTeamNick();
    }
    return null;
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a team member with its profile. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class UserInfoWithTeam {
  private final TeamMember teamInfo;
  private final UserInfo userInfo;

  public UserInfoWithTeam(TeamMember teamInfo, UserInfo userInfo) {
    this.teamInfo = teamInfo;
    this.userInfo = userInfo;
  }

  public TeamMember getTeamInfo() { return teamInfo; }

  public UserInfo getUserInfo() { return userInfo; }

  /** Team nickname, else profile name, else account. */
  public String getName() {
    if (teamInfo.getTeamNick() != null && !teamInfo.getTeamNick().isEmpty()) return teamInfo.getTeamNick();
    if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) return userInfo.getName();
    return teamInfo.getAccount();
  }
}

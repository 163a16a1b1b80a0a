/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: one member of a team. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface TeamMember extends Serializable {
  String getTid();

  String getAccount();

  /** Nickname inside the team, or null. */
  String getTeamNick();
}

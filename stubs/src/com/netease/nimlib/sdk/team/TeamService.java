/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: team queries used by the app (obtain with NIMClient.getService). */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public interface TeamService {
  /** Fails with code 803 when no such team exists. */
  InvocationFuture<Team> searchTeam(String teamId);

  InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

  /** The teams the logged-in account belongs to. */
  InvocationFuture<List<Team>> queryTeamList();
}

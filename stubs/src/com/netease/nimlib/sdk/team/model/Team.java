/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a team (group chat) as seen by the logged-in account. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import java.io.Serializable;

public interface Team extends Serializable {
  String getId();

  String getName();

  String getIcon();

  String getCreator();

  int getMemberCount();

  boolean isAllMute();

  /** True while the logged-in account is a member. */
  boolean isMyTeam();

  TeamMessageNotifyTypeEnum getMessageNotifyType();

  /** JSON written by the app server, e.g. {"isTeam":true}. */
  String getExtServer();
}

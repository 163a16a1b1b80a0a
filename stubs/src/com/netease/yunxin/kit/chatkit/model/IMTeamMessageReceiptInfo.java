/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a team read receipt for one message. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;

public class IMTeamMessageReceiptInfo {
  private final TeamMessageReceipt teamMessageReceipt;

  public IMTeamMessageReceiptInfo(TeamMessageReceipt teamMessageReceipt) { this.teamMessageReceipt = teamMessageReceipt; }

  public TeamMessageReceipt getTeamMessageReceipt() { return teamMessageReceipt; }
}

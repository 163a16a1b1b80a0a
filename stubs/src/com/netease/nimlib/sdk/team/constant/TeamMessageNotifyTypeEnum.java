/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: how the account is notified of a team's messages (Mute = 2). */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
  All(0), Manager(1), Mute(2);

  private final int value;

  TeamMessageNotifyTypeEnum(int value) { this.value = value; }

  public int getValue() { return value; }
}

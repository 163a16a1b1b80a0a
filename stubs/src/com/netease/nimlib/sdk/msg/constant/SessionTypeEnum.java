/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: session kinds. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
  None(-1), P2P(0), Team(1), SUPER_TEAM(5);

  private final int value;

  SessionTypeEnum(int value) { this.value = value; }

  public int getValue() { return value; }

  public static SessionTypeEnum typeOfValue(int value) {
    for (SessionTypeEnum t : values()) if (t.value == value) return t;
    return None;
  }
}

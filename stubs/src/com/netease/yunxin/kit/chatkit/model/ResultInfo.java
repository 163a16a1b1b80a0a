/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a value with a success flag, posted by ChatTeamViewModel. */
package com.netease.yunxin.kit.chatkit.model;

public class ResultInfo<T> {
  private final T value;
  private final boolean success;

  public ResultInfo(T value, boolean success) {
    this.value = value;
    this.success = success;
  }

  public T getValue() { return value; }

  public boolean getSuccess() { return success; }
}

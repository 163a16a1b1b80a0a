/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a friend: account, alias and profile. */
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {
  private final String account;
  private final String alias;
  private final UserInfo userInfo;

  public FriendInfo(String account, String alias, UserInfo userInfo) {
    this.account = account;
    this.alias = alias;
    this.userInfo = userInfo;
  }

  public String getAccount() { return account; }

  public String getAlias() { return alias; }

  public UserInfo getUserInfo() { return userInfo; }
}

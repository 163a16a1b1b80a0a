/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: kit profile of an account. It also implements NimUserInfo, so a ConversationInfo's user can be
 * read as either type (ChatSearchListFragment does both). */
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserInfo implements NimUserInfo, Serializable {
  private final String account;
  private final String name;
  private final String avatar;
  private String signature;
  private String mobile;
  private String extension;
  private HashMap<String, Object> extensionMap;

  public UserInfo(String account, String name, String avatar) {
    this.account = account;
    this.name = name;
    this.avatar = avatar;
  }

  /** A kit copy of an SDK profile. */
  public static UserInfo from(NimUserInfo u) {
    UserInfo info = new UserInfo(u.getAccount(), u.getName(), u.getAvatar());
    info.signature = u.getSignature();
    info.mobile = u.getMobile();
    info.extension = u.getExtension();
    Map<String, Object> map = u.getExtensionMap();
    info.extensionMap = map == null ? null : new HashMap<>(map);
    return info;
  }

  @Override public String getAccount() { return account; }
  @Override public String getName() { return name; }
  @Override public String getAvatar() { return avatar; }
  @Override public String getSignature() { return signature; }
  @Override public String getMobile() { return mobile; }
  @Override public String getExtension() { return extension; }
  @Override public Map<String, Object> getExtensionMap() { return extensionMap; }

  @Override
  public String toString() { return "UserInfo{" + account + ", " + name + "}"; }
}

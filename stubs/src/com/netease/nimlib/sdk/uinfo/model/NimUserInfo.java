/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: the IM profile of an account; the app keeps its own data (userType, hkUserId, fullName,
 * nickName, rankInfo, hospital, professionInfo) in the JSON extension, read back as a map. */
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo {
  String getAccount();

  String getName();

  String getAvatar();

  String getSignature();

  String getMobile();

  /** The raw extension JSON. */
  String getExtension();

  /** The extension JSON as a map (numbers as Integer/Long/Double), or null without an extension. */
  Map<String, Object> getExtensionMap();
}

/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: profile lookups used by the app (obtain with NIMClient.getService). */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.List;

public interface UserService {
  /** Profiles of the known accounts among the given ones. */
  InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

  /** The cached profile, or null for an unknown account. */
  NimUserInfo getUserInfo(String account);
}

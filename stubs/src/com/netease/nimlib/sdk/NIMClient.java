/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: gives the service implementations, all backed by com.netease.nimlib.NimStore. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.NimStore;

public final class NIMClient {
  private NIMClient() {}

  /** MsgService, TeamService or UserService. */
  public static <T> T getService(Class<T> serviceClass) {
    return serviceClass.cast(NimStore.SERVICES);
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: kit entry point over the IM SDK stand-in (com.netease.nimlib.NimStore). init with login info
 * logs in at once (the SDK's auto-login); loginIM/logoutIM report on the main thread. */
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public final class IMKitClient {
  private static Context appContext;
  private static SDKOptions options;

  private IMKitClient() {}

  public static void init(Context context, LoginInfo loginInfo, SDKOptions sdkOptions) {
    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    options = sdkOptions;
    if (loginInfo != null) NimStore.login(loginInfo.getAccount(), loginInfo.getToken());
  }

  public static void loginIM(LoginInfo info, LoginCallback<LoginInfo> callback) {
    int code = NimStore.login(info.getAccount(), info.getToken());
    if (callback == null) return;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (code == 200) callback.onSuccess(info);
      else callback.onError(code, code == 302 ? "wrong token" : "empty account or token");
    });
  }

  public static void logoutIM(LoginCallback<Void> callback) {
    NimStore.logout();
    if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
  }

  /** The logged-in IM account, or null. */
  public static String account() { return NimStore.currentAccount(); }

  public static Context getApplicationContext() { return appContext; }
}

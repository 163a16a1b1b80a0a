/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: process check. */
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class NIMUtil {
  private NIMUtil() {}

  /** True when running in the app's main process (the process named like the package). */
  public static boolean isMainProcess(Context context) {
    String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    return name == null || name.equals(context.getPackageName());
  }
}

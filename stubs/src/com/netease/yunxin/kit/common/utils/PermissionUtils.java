/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: runtime permission check. */
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
  private PermissionUtils() {}

  /** True when every given permission is granted. */
  public static boolean hasPermissions(Context context, String... permissions) {
    if (context == null) return false;
    for (String p : permissions) {
      if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
    }
    return true;
  }
}

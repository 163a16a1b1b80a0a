/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: short toasts on the kit's application context (IMKitClient.init); nothing before init. */
package com.netease.yunxin.kit.common.ui.utils;

import android.content.Context;
import android.widget.Toast;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

public final class ToastX {
  private ToastX() {}

  public static void showShortToast(String text) {
    Context c = IMKitClient.getApplicationContext();
    if (c != null && text != null) Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
  }

  /** A string resource; 0 shows nothing. */
  public static void showShortToast(int res) {
    Context c = IMKitClient.getApplicationContext();
    if (c != null && res != 0) Toast.makeText(c, res, Toast.LENGTH_SHORT).show();
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: app hooks for denied permissions; return true when the app told the user itself. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import android.content.Context;

public interface IPermissionListener {
  boolean requestPermissionDenied(Context context, String permission);

  boolean permissionDeniedForever(Context context, String permission);
}

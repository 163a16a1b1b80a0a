/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: app hook for custom buttons of the input area. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import android.content.Context;
import android.view.View;

public interface IChatInputMenu {
  boolean onCustomInputClick(Context context, View view, String action);
}

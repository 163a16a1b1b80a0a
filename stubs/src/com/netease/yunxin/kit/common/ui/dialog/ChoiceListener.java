/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the two buttons of CommonChoiceDialog. */
package com.netease.yunxin.kit.common.ui.dialog;

public interface ChoiceListener {
  void onPositive();

  void onNegative();
}

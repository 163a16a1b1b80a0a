/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a title / message / two-button confirmation shown as a DialogFragment. */
package com.netease.yunxin.kit.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CommonChoiceDialog extends DialogFragment {
  private String title;
  private String content;
  private String positive = "确定";
  private String negative = "取消";
  private ChoiceListener listener;

  public CommonChoiceDialog setTitleStr(String title) {
    this.title = title;
    return this;
  }

  public CommonChoiceDialog setContentStr(String content) {
    this.content = content;
    return this;
  }

  public CommonChoiceDialog setPositiveStr(String positive) {
    this.positive = positive;
    return this;
  }

  public CommonChoiceDialog setNegativeStr(String negative) {
    this.negative = negative;
    return this;
  }

  public CommonChoiceDialog setConfirmListener(ChoiceListener listener) {
    this.listener = listener;
    return this;
  }

  public void show(FragmentManager manager) { show(manager, "CommonChoiceDialog"); }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton(positive, (d, w) -> { if (listener != null) listener.onPositive(); })
        .setNegativeButton(negative, (d, w) -> { if (listener != null) listener.onNegative(); })
        .create();
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the bubble of a text message, built in code (no layout resource). */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ChatMessageTextViewHolderBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final TextView messageText;

  private ChatMessageTextViewHolderBinding(Context c) {
    float dp = c.getResources().getDisplayMetrics().density;
    rootView = new FrameLayout(c);
    messageText = new TextView(c);
    messageText.setTextSize(15);
    messageText.setTextColor(0xFF333333);
    messageText.setMaxWidth((int) (240 * dp));
    int pad = (int) (10 * dp);
    messageText.setPadding(pad, pad, pad, pad);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(0xFFF2F4F5);
    bg.setCornerRadius(8 * dp);
    messageText.setBackground(bg);
    rootView.addView(messageText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public FrameLayout getRoot() { return rootView; }

  /**
   * A generated view binding inflates with the inflater's context and attaches whenever asked,
   * while this stub prefers the parent's context and skips attaching when parent is null.
   */
  public static ChatMessageTextViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ChatMessageTextViewHolderBinding b = new ChatMessageTextViewHolderBinding(parent != null ? parent.getContext() : inflater.getContext());
    if (attachToParent && parent != null) parent.addView(b.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return b;
  }
}

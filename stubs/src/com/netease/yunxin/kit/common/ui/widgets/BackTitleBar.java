/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a title bar with a back arrow (finishes the Activity unless another listener is set) and a
 * centred title. Built in code, usable from layout XML. */
package com.netease.yunxin.kit.common.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackTitleBar extends LinearLayout {
  private final TextView back;
  private final TextView title;

  public BackTitleBar(Context context) { this(context, null); }

  public BackTitleBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public BackTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    setPadding(pad, pad, pad, pad);
    back = new TextView(context);
    back.setText("\u2039");
    back.setTextSize(24);
    back.setPadding(0, 0, pad, 0);
    back.setOnClickListener(v -> { if (getContext() instanceof Activity) ((Activity) getContext()).finish(); });
    title = new TextView(context);
    title.setTextSize(17);
    title.setGravity(Gravity.CENTER);
    title.setSingleLine(true);
    addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
  }

  public BackTitleBar setTitle(String text) {
    title.setText(text);
    return this;
  }

  public TextView getTitleTextView() { return title; }

  public View getBackView() { return back; }

  public BackTitleBar setOnBackIconClickListener(View.OnClickListener listener) {
    back.setOnClickListener(listener);
    return this;
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a plain title bar with a centred title. Built in code, usable from layout XML. */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBarView extends FrameLayout {
  private final TextView title;

  public TitleBarView(Context context) { this(context, null); }

  public TitleBarView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    title = new TextView(context);
    title.setTextSize(17);
    title.setSingleLine(true);
    title.setPadding(pad, pad, pad, pad);
    addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public TitleBarView setTitle(String text) {
    title.setText(text);
    return this;
  }

  public TextView getTitleTextView() { return title; }
}

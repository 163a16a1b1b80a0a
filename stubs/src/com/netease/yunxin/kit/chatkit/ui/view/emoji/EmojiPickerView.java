/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a grid of emoji (MessageUtil.EMOJI); a tap reports the emoji's tag, e.g. "[微笑]", to the
 * listener, which inserts it into the input. Built in code, usable from layout XML. */
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;
import com.netease.yunxin.kit.chatkit.ui.common.MessageUtil;

public class EmojiPickerView extends GridLayout {
  public interface EmojiSelectedListener {
    void onEmojiSelected(String tag);
  }

  private EmojiSelectedListener listener;

  public EmojiPickerView(Context context) { this(context, null); }

  public EmojiPickerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public EmojiPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setColumnCount(7);
    int pad = (int) (8 * getResources().getDisplayMetrics().density);
    for (String[] e : MessageUtil.EMOJI) {
      TextView t = new TextView(context);
      t.setText(e[1]);
      t.setTextSize(24);
      t.setGravity(Gravity.CENTER);
      t.setPadding(pad, pad, pad, pad);
      t.setContentDescription(e[0]);
      t.setOnClickListener(v -> { if (listener != null) listener.onEmojiSelected(e[0]); });
      addView(t);
    }
  }

  public void setEmojiSelectedListener(EmojiSelectedListener listener) { this.listener = listener; }
}

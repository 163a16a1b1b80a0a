/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: an avatar: the image at the given URL (loaded with Glide) or, without one or until it loads,
 * the first letter of the name on a colour picked from the name. Corners are rounded by setCornerRadius
 * (default: a circle). */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class ContactAvatarView extends ImageView {
  private static final int[] COLORS = {0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751};
  private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String name = "";
  private int cornerRadius = -1;

  public ContactAvatarView(Context context) { this(context, null); }

  public ContactAvatarView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public ContactAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.CENTER_CROP);
    text.setColor(Color.WHITE);
    text.setTextAlign(Paint.Align.CENTER);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        float r = cornerRadius < 0 ? Math.min(w, h) / 2f : cornerRadius;
        outline.setRoundRect(0, 0, w, h, r);
      }
    });
    setClipToOutline(true);
  }

  public void setData(String url, String name) {
    this.name = name == null ? "" : name;
    bg.setColor(COLORS[Math.abs(this.name.hashCode()) % COLORS.length]);
    setImageDrawable(null);
    if (url != null && !url.isEmpty()) {
      try {
        Glide.with(this).load(url).into(this);
      } catch (RuntimeException ignored) {
        // no Glide context (e.g. a destroyed Activity): the initial stays
      }
    }
    invalidate();
  }

  public void setCornerRadius(int radius) {
    this.cornerRadius = radius;
    invalidateOutline();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (getDrawable() == null) {
      canvas.drawRect(0, 0, getWidth(), getHeight(), bg);
      String initial = name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1));
      text.setTextSize(Math.min(getWidth(), getHeight()) * 0.45f);
      float y = getHeight() / 2f - (text.descent() + text.ascent()) / 2f;
      canvas.drawText(initial, getWidth() / 2f, y, text);
    } else {
      super.onDraw(canvas);
    }
  }
}

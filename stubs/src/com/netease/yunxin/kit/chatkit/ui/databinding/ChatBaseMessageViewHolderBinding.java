/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the frame of every message row, built in code (no layout resource): time line, centred tip
 * line (tips, notifications, revoked messages) and the message body: peer avatar | name, status + container
 * (where each holder puts its own view), reply quote, read state, pin mark | own avatar. */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ChatBaseMessageViewHolderBinding implements ViewBinding {
  public final LinearLayout baseRoot;
  public final TextView tvTime;
  public final TextView messageTip;
  public final LinearLayout messageBody;
  public final ContactAvatarView otherUserAvatar;
  public final LinearLayout contentColumn;
  public final TextView otherUsername;
  public final LinearLayout messageRow;
  public final ProgressBar messageSending;
  public final TextView messageStatus;
  public final FrameLayout messageContainer;
  public final TextView tvReply;
  public final TextView readProcess;
  public final TextView tvSignal;
  public final ContactAvatarView myAvatar;

  private ChatBaseMessageViewHolderBinding(Context c) {
    float dp = c.getResources().getDisplayMetrics().density;
    int avatar = (int) (40 * dp);
    baseRoot = new LinearLayout(c);
    baseRoot.setOrientation(LinearLayout.VERTICAL);
    baseRoot.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
    baseRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    tvTime = small(c, 12, 0xFF999999, true);
    messageTip = small(c, 12, 0xFF999999, true);
    messageBody = new LinearLayout(c);
    messageBody.setOrientation(LinearLayout.HORIZONTAL);
    otherUserAvatar = new ContactAvatarView(c);
    myAvatar = new ContactAvatarView(c);
    myAvatar.setVisibility(View.GONE);
    contentColumn = new LinearLayout(c);
    contentColumn.setOrientation(LinearLayout.VERTICAL);
    contentColumn.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
    otherUsername = small(c, 12, 0xFF999999, false);
    messageRow = new LinearLayout(c);
    messageRow.setOrientation(LinearLayout.HORIZONTAL);
    messageRow.setGravity(Gravity.CENTER_VERTICAL);
    messageSending = new ProgressBar(c, null, android.R.attr.progressBarStyleSmall);
    messageSending.setVisibility(View.GONE);
    messageStatus = small(c, 12, Color.WHITE, false);
    messageStatus.setText("!");
    messageStatus.setGravity(Gravity.CENTER);
    GradientDrawable red = new GradientDrawable();
    red.setShape(GradientDrawable.OVAL);
    red.setColor(0xFFE6605C);
    messageStatus.setBackground(red);
    messageContainer = new FrameLayout(c);
    tvReply = small(c, 12, 0xFF999999, false);
    readProcess = small(c, 11, 0xFF999999, false);
    tvSignal = small(c, 11, 0xFFF0A020, false);
    tvSignal.setText("已标记");

    int gap = (int) (6 * dp);
    LinearLayout.LayoutParams side = new LinearLayout.LayoutParams((int) (18 * dp), (int) (18 * dp));
    side.rightMargin = gap;
    messageRow.addView(messageSending, new LinearLayout.LayoutParams((int) (18 * dp), (int) (18 * dp)));
    messageRow.addView(messageStatus, side);
    messageRow.addView(messageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // wrapped, so the column's gravity puts them on the sender's side
    for (View v : new View[] {otherUsername, messageRow, tvReply, readProcess, tvSignal}) {
      contentColumn.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    messageBody.addView(otherUserAvatar, new LinearLayout.LayoutParams(avatar, avatar));
    messageBody.addView(contentColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    messageBody.addView(myAvatar, new LinearLayout.LayoutParams(avatar, avatar));
    baseRoot.addView(tvTime, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    baseRoot.addView(messageTip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    baseRoot.addView(messageBody, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private static TextView small(Context c, int sp, int color, boolean centred) {
    TextView t = new TextView(c);
    t.setTextSize(sp);
    t.setTextColor(color);
    if (centred) t.setGravity(Gravity.CENTER);
    t.setVisibility(View.GONE);
    return t;
  }

  @Override
  public LinearLayout getRoot() { return baseRoot; }

  /**
   * Unlike generated view-binding code, which inflates a layout resource with the inflater's own
   * context and calls parent.addView whenever attachToParent is true (so a null parent throws
   * there), this stub uses the parent's context when a parent is given and skips attaching when
   * the parent is null.
   */
  public static ChatBaseMessageViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ChatBaseMessageViewHolderBinding b = new ChatBaseMessageViewHolderBinding(parent != null ? parent.getContext() : inflater.getContext());
    if (attachToParent && parent != null) parent.addView(b.baseRoot);
    return b;
  }
}

package com.netease.yunxin.kit.conversationkit.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * What the conversation rows share: avatar (the picture in the round head view, or the name's
 * initial when there is none), name, last message, time, unread count, mute icon and pinning, and
 * the clicks reported to the list's ViewHolderClickListener.
 */
public abstract class BaseConversationViewHolder extends BaseViewHolder<ConversationBean> {
  private static final int STICK_TOP_COLOR = 0xFFF3F5F7;

  protected BaseConversationViewHolder(View itemView) {
    super(itemView);
  }

  protected void bindRow(ConversationBean bean, int position, String name, String avatarUrl, boolean mute,
      ContactAvatarView avatarView, QMUIRadiusImageView2 head, TextView nameTv, TextView messageTv,
      TextView timeTv, TextView unreadTv, ImageView muteIv, ImageView topIv) {
    ConversationInfo info = bean.infoData;
    boolean picture = !TextUtils.isEmpty(avatarUrl);
    head.setVisibility(picture ? View.VISIBLE : View.GONE);
    avatarView.setVisibility(picture ? View.GONE : View.VISIBLE);
    if (picture) {
      Glide.with(head).load(avatarUrl).into(head);
    } else {
      avatarView.setData(null, name);
    }
    nameTv.setText(name);
    messageTv.setText(info.getContent());
    timeTv.setText(formatTime(info.getTime()));
    int unread = info.getUnreadCount();
    unreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
    muteIv.setVisibility(mute ? View.VISIBLE : View.GONE);
    topIv.setVisibility(info.isStickTop() ? View.VISIBLE : View.GONE);
    itemView.setBackgroundColor(info.isStickTop() ? STICK_TOP_COLOR : 0xFFFFFFFF);

    itemView.setOnClickListener(v -> { if (itemListener != null) itemListener.onClick(v, bean, position); });
    itemView.setOnLongClickListener(v -> itemListener != null && itemListener.onLongClick(v, bean, position));
    View.OnClickListener avatarClick = v -> { if (itemListener != null) itemListener.onAvatarClick(v, bean, position); };
    View.OnLongClickListener avatarLongClick = v -> itemListener != null && itemListener.onAvatarLongClick(v, bean, position);
    for (View v : new View[] {avatarView, head}) {
      v.setOnClickListener(avatarClick);
      v.setOnLongClickListener(avatarLongClick);
    }
  }

  /** The account's full name or nickname from its profile extension, else its name or account. */
  protected static String userName(ConversationInfo info) {
    Map<String, Object> ext = info.getUserInfo() == null ? null : info.getUserInfo().getExtensionMap();
    if (ext != null) {
      for (String key : new String[] {"fullName", "nickName"}) {
        Object value = ext.get(key);
        if (value instanceof String && !TextUtils.isEmpty((String) value)) return (String) value;
      }
    }
    return info.getName();
  }

  /** A P2P peer's role from its profile extension ("userType"): a doctor also shows rank and hospital. */
  protected static String userLabel(UserInfo user) {
    Map<String, Object> ext = user == null ? null : user.getExtensionMap();
    Object type = ext == null ? null : ext.get("userType");
    if (type == null) return "";
    switch (String.valueOf(type)) {
      case "0":
        StringBuilder s = new StringBuilder();
        for (String key : new String[] {"rankInfo", "hospital"}) {
          Object value = ext.get(key);
          if (value instanceof String && !TextUtils.isEmpty((String) value)) s.append(s.length() > 0 ? " " : "").append(value);
        }
        return s.length() > 0 ? s.toString() : "医生";
      case "1": return "患者";
      case "2": return "科研助理";
      case "3": return "健康管理师";
      default: return "";
    }
  }

  /** Today "HH:mm", yesterday "昨天", this year "MM-dd", before "yyyy-MM-dd"; nothing for 0. */
  protected static String formatTime(long time) {
    if (time <= 0) return "";
    Calendar now = Calendar.getInstance();
    Calendar t = Calendar.getInstance();
    t.setTimeInMillis(time);
    String pattern;
    if (now.get(Calendar.YEAR) != t.get(Calendar.YEAR)) {
      pattern = "yyyy-MM-dd";
    } else if (now.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR)) {
      pattern = "HH:mm";
    } else if (now.get(Calendar.DAY_OF_YEAR) - t.get(Calendar.DAY_OF_YEAR) == 1) {
      return "昨天";
    } else {
      pattern = "MM-dd";
    }
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
  }
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the long-press menu of a message, a row of actions in a PopupWindow above the message (below
 * it when there is no room above minTop). Its click listener and customisation are those set on the
 * ChatMessageListView that holds the anchor view. Entries: copy (text only), reply, forward, pin / unpin,
 * collect, delete, recall (own messages only). */
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import java.util.ArrayList;
import java.util.List;

public class ChatPopMenu {
  private PopupWindow window;

  public boolean isShowing() { return window != null && window.isShowing(); }

  public void hide() {
    if (isShowing()) window.dismiss();
  }

  public void show(View anchor, ChatMessageBean message, int minTop) {
    ChatMessageListView list = listOf(anchor);
    IChatPopMenuClickListener listener = list == null ? null : list.getPopActionListener();
    IChatPopMenu custom = list == null ? null : list.getChatPopMenu();
    List<ChatPopMenuAction> actions = new ArrayList<>();
    if (custom == null || custom.showDefaultPopMenu()) actions.addAll(defaults(message));
    if (custom != null) actions = custom.customizePopMenu(actions, message);
    if (actions == null || actions.isEmpty()) return;

    float dp = anchor.getResources().getDisplayMetrics().density;
    LinearLayout row = new LinearLayout(anchor.getContext());
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(0xE6333333);
    bg.setCornerRadius(8 * dp);
    row.setBackground(bg);
    for (ChatPopMenuAction a : actions) {
      TextView item = new TextView(anchor.getContext());
      item.setText(a.getTitle());
      item.setTextColor(Color.WHITE);
      item.setTextSize(13);
      item.setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
      item.setOnClickListener(v -> {
        hide();
        if (listener != null) dispatch(listener, v, message, a.getAction());
      });
      row.addView(item);
    }
    window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    window.setOutsideTouchable(true);
    row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int[] at = new int[2];
    anchor.getLocationOnScreen(at);
    int y = at[1] - row.getMeasuredHeight();
    if (y < minTop) y = at[1] + anchor.getHeight();
    window.showAtLocation(anchor, Gravity.NO_GRAVITY, at[0], y);
  }

  private static List<ChatPopMenuAction> defaults(ChatMessageBean message) {
    IMMessage m = message.getMessageData().getMessage();
    List<ChatPopMenuAction> list = new ArrayList<>();
    if (m.getMsgType() == MsgTypeEnum.text) list.add(new ChatPopMenuAction("复制", "copy"));
    list.add(new ChatPopMenuAction("回复", "reply"));
    list.add(new ChatPopMenuAction("转发", "forward"));
    list.add(new ChatPopMenuAction(message.getMessageData().getPinOption() == null ? "标记" : "取消标记", "pin"));
    list.add(new ChatPopMenuAction("收藏", "collect"));
    list.add(new ChatPopMenuAction("删除", "delete"));
    if (m.getDirect() == MsgDirectionEnum.Out) list.add(new ChatPopMenuAction("撤回", "recall"));
    return list;
  }

  private static void dispatch(IChatPopMenuClickListener l, View v, ChatMessageBean message, String action) {
    switch (action) {
      case "copy": l.onCopy(message); break;
      case "reply": l.onReply(message); break;
      case "forward": l.onForward(message); break;
      case "pin": l.onSignal(message, message.getMessageData().getPinOption() != null); break;
      case "collect": l.onCollection(message); break;
      case "delete": l.onDelete(message); break;
      case "recall": l.onRecall(message); break;
      default: l.onCustom(v, message, action);
    }
  }

  private static ChatMessageListView listOf(View v) {
    ViewParent p = v instanceof ChatMessageListView ? (ViewParent) v : v.getParent();
    while (p != null && !(p instanceof ChatMessageListView)) p = p.getParent();
    return (ChatMessageListView) p;
  }
}

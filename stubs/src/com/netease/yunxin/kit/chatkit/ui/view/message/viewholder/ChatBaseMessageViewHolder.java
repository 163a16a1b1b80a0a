/*
 * Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: base of every message
 * row. The constructor calls addContainer(), where a subclass inflates its own view into getContainer() (using
 * parent for the context). bindData draws the shared parts: time line, avatars and side (own messages on the
 * right), sender name in teams, sending / failed state, reply quote, read state, pin mark, revoked and tip lines,
 * and routes clicks to the list's IMessageItemClickListener. Subclasses call super.bindData and then fill their
 * view; properties holds the list's MessageProperties.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
  private static final long TIME_GAP = 5 * 60 * 1000L;

  protected final ChatBaseMessageViewHolderBinding baseViewBinding;
  protected final ViewGroup parent;
  protected final int type;
  protected MessageProperties properties = new MessageProperties();
  protected ChatMessageListView listView;
  protected ChatMessageBean currentMessage;
  protected int position;

  public ChatBaseMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
    super(binding.getRoot());
    this.baseViewBinding = binding;
    this.parent = binding.getRoot();
    this.type = viewType;
    addContainer();
  }

  /** Where a subclass puts its content view. */
  public FrameLayout getContainer() { return baseViewBinding.messageContainer; }

  /** Hook for subclasses to inflate their content into getContainer(). */
  public void addContainer() {}

  /** Called by the list before bindData. */
  public void bind(ChatMessageListView list, int position, ChatMessageBean message, ChatMessageBean lastMessage) {
    this.listView = list;
    this.position = position;
    this.properties = list.getMessageProperties();
    bindData(message, lastMessage);
  }

  public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
    currentMessage = message;
    ChatBaseMessageViewHolderBinding b = baseViewBinding;
    IMMessage m = message.getMessageData().getMessage();
    boolean out = m.getDirect() == MsgDirectionEnum.Out;

    long last = lastMessage == null ? 0 : lastMessage.getMessageData().getMessage().getTime();
    b.tvTime.setVisibility(m.getTime() - last > TIME_GAP ? View.VISIBLE : View.GONE);
    b.tvTime.setText(formatTime(m.getTime()));

    if (message.isRevoked() || m.getMsgType() == MsgTypeEnum.tip || m.getMsgType() == MsgTypeEnum.notification) {
      b.messageBody.setVisibility(View.GONE);
      b.messageTip.setVisibility(View.VISIBLE);
      b.messageTip.setText(message.isRevoked() ? revokedText(message, out) : m.getContent());
      return;
    }
    b.messageTip.setVisibility(View.GONE);
    b.messageBody.setVisibility(View.VISIBLE);

    UserInfo from = message.getMessageData().getFromUser();
    String name = MessageHelper.getUserNickByAccId(m.getFromAccount(), from, false);
    b.otherUserAvatar.setVisibility(out ? View.INVISIBLE : View.VISIBLE);
    b.myAvatar.setVisibility(out ? View.VISIBLE : View.INVISIBLE);
    (out ? b.myAvatar : b.otherUserAvatar).setData(from == null ? null : from.getAvatar(), name);
    b.contentColumn.setGravity(out ? Gravity.END : Gravity.START);
    b.messageRow.setGravity((out ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);

    boolean team = m.getSessionType() != SessionTypeEnum.P2P;
    String teamNick = team && listView != null && listView.getTeamInfo() != null
        ? MessageHelper.getTeamAitName(listView.getTeamInfo().getId(), from) : null;
    b.otherUsername.setVisibility(team && !out ? View.VISIBLE : View.GONE);
    b.otherUsername.setText(teamNick != null && !teamNick.isEmpty() ? teamNick : name);

    boolean sending = m.getStatus() == MsgStatusEnum.sending || m.getAttachStatus() == AttachStatusEnum.transferring;
    b.messageSending.setVisibility(out && sending ? View.VISIBLE : View.GONE);
    b.messageStatus.setVisibility(out && m.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);

    String read = out && m.getStatus() == MsgStatusEnum.success && listView != null && listView.isShowReadStatus() ? readText(m) : null;
    b.readProcess.setVisibility(read == null ? View.GONE : View.VISIBLE);
    b.readProcess.setText(read);

    String replyUuid = m.getRemoteExtension() == null ? null : (String) m.getRemoteExtension().get("replyUuid");
    ChatMessageBean replied = replyUuid == null || listView == null ? null : listView.searchMessage(replyUuid);
    b.tvReply.setVisibility(replyUuid == null ? View.GONE : View.VISIBLE);
    if (replyUuid != null) {
      IMMessage r = replied == null ? null : replied.getMessageData().getMessage();
      b.tvReply.setText(r == null ? "回复: 消息已不存在" : "回复 " + MessageHelper.getUserNickByAccId(r.getFromAccount(), replied.getMessageData().getFromUser(), false) + ": " + summary(r));
      b.tvReply.setOnClickListener(v -> { if (listener() != null) listener().onReplyMessageClick(v, position, replyUuid); });
    }
    b.tvSignal.setVisibility(message.getMessageData().getPinOption() != null ? View.VISIBLE : View.GONE);

    b.messageContainer.setOnClickListener(v -> { if (listener() != null) listener().onMessageClick(v, position, currentMessage); });
    b.messageContainer.setOnLongClickListener(v -> listener() != null && listener().onMessageLongClick(v, position, currentMessage));
    b.otherUserAvatar.setOnClickListener(v -> { if (listener() != null) listener().onUserIconClick(v, position, currentMessage); });
    b.otherUserAvatar.setOnLongClickListener(v -> listener() != null && listener().onUserIconLongClick(v, position, currentMessage));
    b.myAvatar.setOnClickListener(v -> { if (listener() != null) listener().onSelfIconClick(v, position, currentMessage); });
    b.myAvatar.setOnLongClickListener(v -> listener() != null && listener().onSelfIconLongClick(v, position, currentMessage));
    b.messageStatus.setOnClickListener(v -> { if (listener() != null) listener().onSendFailBtnClick(v, position, currentMessage); });
  }

  private IMessageItemClickListener listener() { return listView == null ? null : listView.getItemClickListener(); }

  private String readText(IMMessage m) {
    if (m.getSessionType() == SessionTypeEnum.P2P) return m.getTime() <= listView.getP2PReceiptTime() ? "已读" : "未读";
    int ack = m.getTeamMsgAckCount();
    int unAck = m.getTeamMsgUnAckCount();
    if (ack + unAck == 0) return null;
    return unAck == 0 ? "全部已读" : unAck + "人未读";
  }

  private CharSequence revokedText(ChatMessageBean message, boolean out) {
    IMMessage m = message.getMessageData().getMessage();
    if (!out) return MessageHelper.getUserNickByAccId(m.getFromAccount(), message.getMessageData().getFromUser(), false) + "撤回了一条消息";
    if (m.getMsgType() != MsgTypeEnum.text) return "你撤回了一条消息";
    String edit = "重新编辑";
    SpannableString s = new SpannableString("你撤回了一条消息 " + edit);
    s.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View v) {
        if (listener() != null) listener().onReEditRevokeMessage(v, position, currentMessage);
      }
    }, s.length() - edit.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    baseViewBinding.messageTip.setMovementMethod(LinkMovementMethod.getInstance());
    return s;
  }

  /** One-line description of a message, e.g. for reply quotes. */
  public static String summary(IMMessage m) {
    switch (m.getMsgType()) {
      case image: return "[图片]";
      case audio: return "[语音]";
      case video: return "[视频]";
      case file: return "[文件]";
      case location: return "[位置]";
      case custom: return m.getContent() == null || m.getContent().isEmpty() ? "[自定义消息]" : m.getContent();
      default: return m.getContent() == null ? "" : m.getContent();
    }
  }

  private static String formatTime(long time) {
    Calendar now = Calendar.getInstance();
    Calendar t = Calendar.getInstance();
    t.setTimeInMillis(time);
    boolean today = now.get(Calendar.YEAR) == t.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR);
    return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
  }
}

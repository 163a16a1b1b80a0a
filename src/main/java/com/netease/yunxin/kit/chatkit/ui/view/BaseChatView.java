package com.netease.yunxin.kit.chatkit.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.yunxin.kit.chatkit.ui.IChatFactory;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayoutBase;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageLoadHandler;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageReader;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.List;

/**
 * What the fork's chat views (patient, doctor, doctor-to-doctor, doctor team) have in common: a
 * title, a network notice, the message list and an input area. The calls of the chat pages are
 * handed on to the message list and the input; a subclass inflates its binding and then calls
 * setUpChatView.
 */
public abstract class BaseChatView<I extends MessageBottomLayoutBase> extends LinearLayout {
  private boolean typing;
  private CharSequence titleBeforeTyping;

  public BaseChatView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
  }

  public abstract ChatMessageListView getMessageListView();

  public abstract I getInputView();

  /** The title text. */
  public abstract TextView getTitle();

  /** The "network unavailable" notice. */
  protected abstract TextView getNotificationView();

  /** Called by the subclass once its binding is inflated. */
  @SuppressLint("ClickableViewAccessibility")
  protected void setUpChatView() {
    getNotificationView().setText("当前网络不可用，请检查网络设置");
    getNotificationView().setVisibility(GONE);
    // Touching the list closes the keyboard and the input's panels.
    getMessageListView().setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_DOWN) getInputView().collapse();
      return false;
    });
  }

  /** While the peer is typing the title says so; afterwards the former title comes back. */
  public void setTypeState(boolean isTyping) {
    if (isTyping && !typing) titleBeforeTyping = getTitle().getText();
    if (isTyping) {
      getTitle().setText("对方正在输入...");
    } else if (typing) {
      getTitle().setText(titleBeforeTyping);
    }
    typing = isTyping;
  }

  public void setNetWorkState(boolean available) {
    getNotificationView().setVisibility(available ? GONE : VISIBLE);
  }

  public void setMessageProxy(IMessageProxy proxy) { getInputView().init(proxy); }

  public void setAitManager(AitManager aitManager) { getInputView().setAitManager(aitManager); }

  public void setLoadHandler(IMessageLoadHandler loadHandler) { getMessageListView().setLoadHandler(loadHandler); }

  public void setMessageReader(IMessageReader messageReader) { getMessageListView().setMessageReader(messageReader); }

  public void setItemClickListener(IMessageItemClickListener listener) { getMessageListView().setItemClickListener(listener); }

  public void setMessageProperties(MessageProperties properties) { getMessageListView().setMessageProperties(properties); }

  public void setMessageBackground(Drawable background) { getMessageListView().setBackground(background); }

  public void setMessageViewHolderFactory(IChatFactory factory) { getMessageListView().setViewHolderFactory(factory); }

  public void setShowReadStatus(boolean show) { getMessageListView().setShowReadStatus(show); }

  public void clearMessageList() { getMessageListView().clearMessageList(); }

  public void appendMessage(ChatMessageBean message) { getMessageListView().appendMessage(message); }

  public void appendMessageList(List<ChatMessageBean> messages) { getMessageListView().appendMessageList(messages); }

  public void addMessageListForward(List<ChatMessageBean> messages) { getMessageListView().addMessageListForward(messages); }

  public void updateMessageStatus(ChatMessageBean message) { getMessageListView().updateMessageStatus(message); }

  public void updateMessage(ChatMessageBean message, Object payload) { getMessageListView().updateMessage(message, payload); }

  public void updateProgress(AttachmentProgress progress) { getMessageListView().updateAttachmentProgress(progress); }

  public void updateUserInfo(List<UserInfo> users) { getMessageListView().updateUserInfo(users); }
}

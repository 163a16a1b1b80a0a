/*
 * Builds the doctor's chat screen with a patient by inflating a layout binding into BaseChatView
 * and handing its parts to the base class through the overridden getters. Each constructor leads
 * to the three-argument one, which must inflate before calling setUpChatView, because
 * setUpChatView reaches the notice, the list and the input through those getters.
 */
package com.netease.yunxin.kit.chatkit.ui.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewDoctorLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * The doctor's chat view with a patient: a back title bar, the message list and the doctor input.
 */
public class ChatViewDoctor extends BaseChatView<MessageBottomLayoutDoctor> {
  private final ChatViewDoctorLayoutBinding binding;

  public ChatViewDoctor(@NonNull Context context) {
    this(context, null);
  }

  public ChatViewDoctor(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatViewDoctor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The binding is inflated with attachToParent true, so the layout becomes this view's child.
    // The final field is set here before any getter can run.
    binding = ChatViewDoctorLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    setUpChatView();
  }

  public BackTitleBar getTitleBar() { return binding.chatViewTitle; }

  @Override
  public TextView getTitle() { return binding.chatViewTitle.getTitleTextView(); }

  @Override
  public ChatMessageListView getMessageListView() { return binding.messageView; }

  @Override
  public MessageBottomLayoutDoctor getInputView() { return binding.inputView; }

  @Override
  protected TextView getNotificationView() { return binding.tvNotification; }
}

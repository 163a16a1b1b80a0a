/*
 * Builds the doctors' team chat screen. It inflates its binding, hides two title-bar extras, and
 * then lets BaseChatView wire the notice and the message list through the overridden getters. The
 * back, more and mute image getters let the page attach listeners and reveal the icons. The
 * notification view, list and input follow the same contract as the other chat views.
 */
package com.netease.yunxin.kit.chatkit.ui.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewLayoutDoctorTeamBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;

/**
 * The doctors' team chat view: title with back, settings ("more") and the team mute icon (hidden
 * until the page shows it), the message list and the doctor input.
 */
public class ChatViewDoctorTeam extends BaseChatView<MessageBottomLayoutDoctor> {
  private final ChatViewLayoutDoctorTeamBinding binding;

  public ChatViewDoctorTeam(@NonNull Context context) {
    this(context, null);
  }

  public ChatViewDoctorTeam(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatViewDoctorTeam(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = ChatViewLayoutDoctorTeamBinding.inflate(LayoutInflater.from(context), this, true);
    // tvMore and ivMute start hidden, while ivBack and ivMore keep whatever visibility the layout
    // gives them. The page decides later whether to show the hidden ones.
    binding.tvMore.setVisibility(GONE);
    binding.ivMute.setVisibility(GONE);
    // This call must follow inflation, because setUpChatView reads getNotificationView,
    // getMessageListView and getInputView from the binding.
    setUpChatView();
  }

  @Override
  public TextView getTitle() { return binding.tvTitle; }

  public ImageView getTitleBarBack() { return binding.ivBack; }

  public ImageView getTitleBarMore() { return binding.ivMore; }

  public ImageView getTitleBarMute() { return binding.ivMute; }

  @Override
  public ChatMessageListView getMessageListView() { return binding.messageView; }

  @Override
  public MessageBottomLayoutDoctor getInputView() { return binding.inputView; }

  @Override
  protected TextView getNotificationView() { return binding.tvNotification; }
}

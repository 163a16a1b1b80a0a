package com.netease.yunxin.kit.chatkit.ui.doctor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewLayoutDoctorToDoctorBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;

/**
 * The P2P chat view between doctors (or a doctor and a manager). The partner is not a patient, so
 * the input offers "send patient". The manager subtitle, the "more" text and the mute icon stay
 * hidden until the page shows them.
 */
public class ChatViewDoctorToDoctor extends BaseChatView<MessageBottomLayoutDoctor> {
  private final ChatViewLayoutDoctorToDoctorBinding binding;

  public ChatViewDoctorToDoctor(@NonNull Context context) {
    this(context, null);
  }

  public ChatViewDoctorToDoctor(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatViewDoctorToDoctor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = ChatViewLayoutDoctorToDoctorBinding.inflate(LayoutInflater.from(context), this, true);
    binding.tvManagerSubtitle.setVisibility(GONE);
    binding.tvMore.setVisibility(GONE);
    binding.ivMute.setVisibility(GONE);
    binding.inputView.setTargetIsPatient(false);
    setUpChatView();
  }

  @Override
  public TextView getTitle() { return binding.tvTitle; }

  public ImageView getTitleBarBack() { return binding.ivBack; }

  public ImageView getTitleBarMore() { return binding.ivMore; }

  public TextView getTitleBarSubtitleTextView() { return binding.tvManagerSubtitle; }

  public ImageView getTitleBarMute() { return binding.ivMute; }

  @Override
  public ChatMessageListView getMessageListView() { return binding.messageView; }

  @Override
  public MessageBottomLayoutDoctor getInputView() { return binding.inputView; }

  @Override
  protected TextView getNotificationView() { return binding.tvNotification; }
}

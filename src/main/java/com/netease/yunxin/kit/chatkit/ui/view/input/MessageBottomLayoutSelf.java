/*
 * Builds the patient-side chat input bar. It inflates its binding into itself and hands the input,
 * emoji, voice, more-panel and reply views to the base class's setUpViews. It then registers the
 * actions of the more panel with setActions. Each action callback reads the proxy field when it is
 * tapped and does nothing while that field is null, so the actions can be registered before a
 * proxy is attached.
 */
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageBottomLayoutSelfBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Input area of the patient's chats. Above the input row sit the quick phrase (tvShortcut, shown by
 * the page through layoutText), the common phrases button and, in circle teams, the help button;
 * the "more" panel offers album, camera, video, file and location.
 */
public class MessageBottomLayoutSelf extends MessageBottomLayoutBase {
  private final ChatMessageBottomLayoutSelfBinding binding;

  public MessageBottomLayoutSelf(@NonNull Context context) {
    this(context, null);
  }

  public MessageBottomLayoutSelf(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageBottomLayoutSelf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The third argument attaches the inflated layout to this view, and the views must exist
    // before setUpViews reads them from the binding.
    binding = ChatMessageBottomLayoutSelfBinding.inflate(LayoutInflater.from(context), this, true);
    setUpViews(binding.chatMessageInputEt, binding.buttonSend, binding.tvEmoji, binding.chatMessageEmojiView,
        binding.ivYuyin, binding.chatMessageRecordView, binding.chatMessageVoiceInTip, binding.ivMore,
        binding.chatMessageActionsLayout, binding.chatMessageActionsPanel, binding.dotLinear,
        binding.llyReply, binding.tvReplyContent, binding.ivReplyClose);
    List<Action> list = new ArrayList<>();
    list.add(new Action("相册", android.R.drawable.ic_menu_gallery, () -> { if (proxy != null) proxy.pickMedia(); }));
    list.add(new Action("拍照", android.R.drawable.ic_menu_camera, () -> { if (proxy != null) proxy.takePicture(); }));
    list.add(new Action("视频", android.R.drawable.ic_menu_slideshow, () -> { if (proxy != null) proxy.captureVideo(); }));
    list.add(new Action("文件", android.R.drawable.ic_menu_upload, () -> { if (proxy != null) proxy.sendFile(); }));
    list.add(new Action("位置", android.R.drawable.ic_menu_mylocation, () -> { if (proxy != null) proxy.sendLocationLaunch(); }));
    setActions(list);
  }

  /**
   * Exposes the whole binding so callers can reach single views, such as the more button or the
   * actions panel, without extra getters.
   */
  public ChatMessageBottomLayoutSelfBinding getViewBinding() {
    return binding;
  }
}

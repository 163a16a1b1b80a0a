/*
 * Binds the views of the chat_message_bottom_layout_doctor layout to typed fields, so callers can
 * reach the send button, input box, emoji picker, record view, reply bar and action panels without
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up every required child by id in a fixed order. It either builds an
 * instance holding all of them or throws, naming the first id it could not find. Each field is
 * final and is set only by the private constructor, which only bind calls, so an instance never
 * changes once built.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.chatkit.ui.view.input.RecordView;

public final class ChatMessageBottomLayoutDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the root of the
   * layout must be of that type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView buttonSend;

  @NonNull public final RelativeLayout chatMessageActionsLayout;

  @NonNull public final ViewPager2 chatMessageActionsPanel;

  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final FrameLayout chatMessageInputContainer;

  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final LinearLayout chatMessageInputLayout;

  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final LinearLayout dotLinear;

  @NonNull public final ImageView img01;

  @NonNull public final ImageView ivEmoji;

  @NonNull public final ImageView ivMore;

  @NonNull public final ImageView ivReplyClose;

  @NonNull public final ImageView ivYuyin;

  @NonNull public final LinearLayout layoutExtraMenu;

  @NonNull public final LinearLayout llyReply;

  /**
   * Holds a ConstraintLayout container, not a TextView. Code that needs its text must look inside
   * it.
   */
  @NonNull public final ConstraintLayout tvCommonWord;

  @NonNull public final TextView tvReplyContent;

  private ChatMessageBottomLayoutDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonSend, @NonNull RelativeLayout chatMessageActionsLayout,
      @NonNull ViewPager2 chatMessageActionsPanel, @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull EditText chatMessageInputEt,
      @NonNull LinearLayout chatMessageInputLayout, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull LinearLayout dotLinear,
      @NonNull ImageView img01, @NonNull ImageView ivEmoji, @NonNull ImageView ivMore,
      @NonNull ImageView ivReplyClose, @NonNull ImageView ivYuyin,
      @NonNull LinearLayout layoutExtraMenu, @NonNull LinearLayout llyReply,
      @NonNull ConstraintLayout tvCommonWord, @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.chatMessageActionsLayout = chatMessageActionsLayout;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.dotLinear = dotLinear;
    this.img01 = img01;
    this.ivEmoji = ivEmoji;
    this.ivMore = ivMore;
    this.ivReplyClose = ivReplyClose;
    this.ivYuyin = ivYuyin;
    this.layoutExtraMenu = layoutExtraMenu;
    this.llyReply = llyReply;
    this.tvCommonWord = tvCommonWord;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBottomLayoutDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build LayoutParams from. The root's
    // layout_* attributes from the XML are then ignored until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBottomLayoutDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams that match the parent's type. Attaching
    // is still deferred, so inflate returns the layout's own root rather than parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.chat_message_bottom_layout_doctor, parent, false);
    // parent must be non-null when attachToParent is true. Otherwise addView throws a
    // NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces from bind as an exception. If attachToParent was true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static ChatMessageBottomLayoutDoctorBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Each step assigns id before its lookup, so a break always carries the id of the view that
    // failed. The order of the steps decides which id is reported. For example, if both iv_more
    // and llyReply are absent, the message names iv_more because it is checked first.
    missingId: {
      id = R.id.buttonSend;
      // findChildViewById searches the descendants of rootView. The lookup is generic, so a view
      // found under this id that is not an ImageView fails with a ClassCastException on
      // assignment, not with the missing-view error.
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_layout;
      RelativeLayout chatMessageActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      LinearLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.dot_linear;
      LinearLayout dotLinear = ViewBindings.findChildViewById(rootView, id);
      if (dotLinear == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_yuyin;
      ImageView ivYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivYuyin == null) {
        break missingId;
      }

      id = R.id.layout_extra_menu;
      LinearLayout layoutExtraMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraMenu == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tv_common_word;
      ConstraintLayout tvCommonWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWord == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast of rootView happens
      // last, so a wrong root type is reported only after every child was found.
      return new ChatMessageBottomLayoutDoctorBinding((ConstraintLayout) rootView, buttonSend,
          chatMessageActionsLayout, chatMessageActionsPanel, chatMessageEmojiView,
          chatMessageInputContainer, chatMessageInputEt, chatMessageInputLayout,
          chatMessageRecordView, chatMessageVoiceInTip, dotLinear, img01, ivEmoji, ivMore,
          ivReplyClose, ivYuyin, layoutExtraMenu, llyReply, tvCommonWord, tvReplyContent);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view the
    // layout lacks rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a partly filled binding. Every public field is therefore
    // guaranteed non-null on any instance a caller can obtain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the input-area layout chat_message_bottom_layout_self to typed fields, so callers need no
 * findViewById. inflate creates the layout without attaching it, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every required child by ID in a fixed order and only
 * then calls the private constructor, so an instance exists only when all twenty-two child views
 * were found. The first missing ID aborts binding with a NullPointerException that names that
 * resource.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.chatkit.ui.view.input.RecordView;

/**
 * Typed references to the views of chat_message_bottom_layout_self, the patient chats' input area.
 */
public final class ChatMessageBottomLayoutSelfBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to LinearLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and bind passes only non-null
   * views, so the non-null annotations hold for the life of the binding.
   */
  @NonNull public final TextView buttonSend;

  @NonNull public final LinearLayout chatMessageActionsLayout;

  /**
   * findChildViewById returns a generic view type that is cast to the declared field type, so a
   * view of a different class under the same ID fails at bind time with a ClassCastException.
   */
  @NonNull public final ViewPager2 chatMessageActionsPanel;

  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final FrameLayout chatMessageInputContainer;

  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final LinearLayout chatMessageInputLayout;

  /**
   * Looked up like every other child, so the layout must contain it even if it stays hidden at run
   * time.
   */
  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final LinearLayout dotLinear;

  @NonNull public final ImageView imgClose;

  @NonNull public final ImageView ivMore;

  @NonNull public final ImageView ivReplyClose;

  @NonNull public final ImageView ivYuyin;

  @NonNull public final LinearLayout layoutExtraMenu;

  @NonNull public final TextView layoutHelp;

  @NonNull public final LinearLayout layoutText;

  /**
   * llyReply and tvReplyContent keep the camelCase of their own IDs; most other fields are
   * camelCase forms of snake_case IDs such as chat_message_input_et.
   */
  @NonNull public final LinearLayout llyReply;

  @NonNull public final TextView tvCommonWord;

  @NonNull public final TextView tvEmoji;

  @NonNull public final TextView tvReplyContent;

  @NonNull public final TextView tvShortcut;

  /**
   * Only bind calls this, after every lookup succeeded. The argument order must match bind's call
   * exactly: most neighbouring parameters share a type, so a swap would still compile.
   */
  private ChatMessageBottomLayoutSelfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSend,
      @NonNull LinearLayout chatMessageActionsLayout,
      @NonNull ViewPager2 chatMessageActionsPanel,
      @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull FrameLayout chatMessageInputContainer,
      @NonNull EditText chatMessageInputEt,
      @NonNull LinearLayout chatMessageInputLayout,
      @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip,
      @NonNull LinearLayout dotLinear,
      @NonNull ImageView imgClose,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivReplyClose,
      @NonNull ImageView ivYuyin,
      @NonNull LinearLayout layoutExtraMenu,
      @NonNull TextView layoutHelp,
      @NonNull LinearLayout layoutText,
      @NonNull LinearLayout llyReply,
      @NonNull TextView tvCommonWord,
      @NonNull TextView tvEmoji,
      @NonNull TextView tvReplyContent,
      @NonNull TextView tvShortcut) {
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
    this.imgClose = imgClose;
    this.ivMore = ivMore;
    this.ivReplyClose = ivReplyClose;
    this.ivYuyin = ivYuyin;
    this.layoutExtraMenu = layoutExtraMenu;
    this.layoutHelp = layoutHelp;
    this.layoutText = layoutText;
    this.llyReply = llyReply;
    this.tvCommonWord = tvCommonWord;
    this.tvEmoji = tvEmoji;
    this.tvReplyContent = tvReplyContent;
    this.tvShortcut = tvShortcut;
  }

  /**
   * Returns the view that was passed to bind, not any parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params that a parent would supply are not applied to the
   * root.
   */
  @NonNull
  public static ChatMessageBottomLayoutSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBottomLayoutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent without adding it, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.chat_message_bottom_layout_self, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBottomLayoutSelfBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id still holds
    // the ID that failed.
    missingId: {
      id = R.id.buttonSend;
      // findChildViewById searches the views below rootView, so the order of lookups decides only
      // which missing ID is reported first.
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_layout;
      LinearLayout chatMessageActionsLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.layout_help;
      TextView layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tv_common_word;
      TextView tvCommonWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWord == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all twenty-two lookups
      // succeeded.
      id = R.id.tv_shortcut;
      TextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcut == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      return new ChatMessageBottomLayoutSelfBinding((LinearLayout) rootView, buttonSend, chatMessageActionsLayout, chatMessageActionsPanel,
          chatMessageEmojiView, chatMessageInputContainer, chatMessageInputEt,
          chatMessageInputLayout, chatMessageRecordView, chatMessageVoiceInTip, dotLinear, imgClose,
          ivMore, ivReplyClose, ivYuyin, layoutExtraMenu, layoutHelp, layoutText, llyReply,
          tvCommonWord, tvEmoji, tvReplyContent, tvShortcut);
    }
    // getResourceName turns the stored ID into its package:type/name form, for example one ending
    // in id/buttonSend, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

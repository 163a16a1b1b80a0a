/*
 * Binds the layout chat_view_layout_doctor_team, rooted in a LinearLayout, to typed fields for a
 * chat screen that has its own header controls. inflate creates the tree, optionally attaches it
 * to a parent, and calls bind. bind looks up twelve children in a fixed order: four FrameLayout
 * containers, a MessageBottomLayoutDoctor input, three ImageViews, a ChatMessageListView and three
 * TextViews. Only when every one is present does it construct the binding. The first absent ID is
 * turned into its resource name and thrown in a NullPointerException. Once built, the binding's
 * fields are fixed references to the views of that single inflated tree.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.doctor.MessageBottomLayoutDoctor;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;

public final class ChatViewLayoutDoctorTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot(). This is the view handed to bind, cast to LinearLayout when the binding
   * is created.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final MessageBottomLayoutDoctor inputView;

  /**
   * Header image views are bound directly rather than through a title-bar widget, so the layout
   * must give each of them its own ID.
   */
  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivMore;

  @NonNull public final ImageView ivMute;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvMore;

  @NonNull public final TextView tvNotification;

  @NonNull public final TextView tvTitle;

  /**
   * Private, and called only from bind after all twelve lookups succeed, so every public field is
   * non-null.
   */
  private ChatViewLayoutDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatViewBody, @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBodyTop, @NonNull FrameLayout chatViewBottom,
      @NonNull MessageBottomLayoutDoctor inputView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivMute, @NonNull ChatMessageListView messageView,
      @NonNull TextView tvMore, @NonNull TextView tvNotification, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.inputView = inputView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.messageView = messageView;
    this.tvMore = tvMore;
    this.tvNotification = tvNotification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewLayoutDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only drives layout-param generation,
    // and the explicit addView below handles attaching. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_view_layout_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutDoctorTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.chat_view_body;
      // findChildViewById looks below rootView. Because the result is cast to the variable's type,
      // a view with this ID but a different class raises ClassCastException.
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageBottomLayoutDoctor inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The three image lookups run in order: iv_back, iv_more, iv_mute. If iv_more is missing,
      // iv_back is still found first, but the error names iv_more.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve children are found, so a root of the
      // wrong type throws ClassCastException only when nothing is missing.
      return new ChatViewLayoutDoctorTeamBinding((LinearLayout) rootView, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, inputView, ivBack, ivMore, ivMute,
          messageView, tvMore, tvNotification, tvTitle);
    }
    // id holds the ID of the failed lookup. For example, if tv_more is absent, the nine lookups
    // before it succeed, id equals R.id.tv_more, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

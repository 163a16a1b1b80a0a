/*
 * Binds the layout chat_view_layout_doctor_to_doctor, rooted in a LinearLayout, to typed fields.
 * inflate produces the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind checks thirteen children in a fixed order: four FrameLayout containers, a
 * MessageBottomLayoutDoctor input, three ImageViews, a ChatMessageListView and four TextViews,
 * including a subtitle view. If all exist it builds the binding through the private constructor.
 * Otherwise it stops at the first gap and throws with that view's resource name. Callers reach the
 * tree through getRoot() and the public fields, which stay tied to one inflated instance.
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

public final class ChatViewLayoutDoctorToDoctorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot(). It is the same view passed into bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final MessageBottomLayoutDoctor inputView;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivMore;

  @NonNull public final ImageView ivMute;

  @NonNull public final ChatMessageListView messageView;

  /**
   * Looked up between messageView and tv_more. If this view is missing, the error names it even
   * when later views are present.
   */
  @NonNull public final TextView tvManagerSubtitle;

  @NonNull public final TextView tvMore;

  @NonNull public final TextView tvNotification;

  @NonNull public final TextView tvTitle;

  /**
   * Only bind calls this constructor, once all thirteen children have been found, so no field of a
   * constructed binding is null.
   */
  private ChatViewLayoutDoctorToDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatViewBody, @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBodyTop, @NonNull FrameLayout chatViewBottom,
      @NonNull MessageBottomLayoutDoctor inputView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivMute, @NonNull ChatMessageListView messageView,
      @NonNull TextView tvManagerSubtitle, @NonNull TextView tvMore,
      @NonNull TextView tvNotification, @NonNull TextView tvTitle) {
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
    this.tvManagerSubtitle = tvManagerSubtitle;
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
  public static ChatViewLayoutDoctorToDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout params from the root's XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutDoctorToDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is always false.
    // The explicit addView below performs attachment. Asking to attach with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.chat_view_layout_doctor_to_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutDoctorToDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.chat_view_body;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type, so a view with this ID but a different class throws ClassCastException.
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

      id = R.id.tv_manager_subtitle;
      // Lookup number ten of thirteen. The nine views above it must all be present before this one
      // is checked.
      TextView tvManagerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSubtitle == null) {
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

      // The root is cast to LinearLayout only at this point, after all thirteen children are
      // found. A root of another type fails with ClassCastException only when no child is missing.
      return new ChatViewLayoutDoctorToDoctorBinding((LinearLayout) rootView, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, inputView, ivBack, ivMore, ivMute,
          messageView, tvManagerSubtitle, tvMore, tvNotification, tvTitle);
    }
    // id is the ID from the last lookup attempted. For example, if tv_manager_subtitle is missing,
    // nine lookups succeed first, id equals R.id.tv_manager_subtitle, and its full resource name
    // is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource-lookup exception, so
    // callers catching by type must expect NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

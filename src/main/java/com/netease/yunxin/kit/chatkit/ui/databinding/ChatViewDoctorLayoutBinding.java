/*
 * Binds the layout chat_view_doctor_layout, rooted in a LinearLayout, to typed fields. inflate
 * creates the view tree, optionally attaches it to a parent, and delegates to bind. bind looks up
 * seven children in order: three FrameLayout containers, a BackTitleBar, a
 * MessageBottomLayoutDoctor input, a ChatMessageListView and a TextView. If all are found it
 * returns a binding; if one is missing it throws, reporting the first missing ID. The root is cast
 * only after every child has been found.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.doctor.MessageBottomLayoutDoctor;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatViewDoctorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). This is the inflated or supplied root itself, not a child lookup.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final MessageBottomLayoutDoctor inputView;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvNotification;

  /**
   * Only bind calls this constructor, after all seven lookups succeed, so each public field is
   * non-null.
   */
  private ChatViewDoctorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatViewBody, @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBottom, @NonNull BackTitleBar chatViewTitle,
      @NonNull MessageBottomLayoutDoctor inputView, @NonNull ChatMessageListView messageView,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.inputView = inputView;
    this.messageView = messageView;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so no parent-derived layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment is done
    // manually below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_view_doctor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewDoctorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.chat_view_body;
      // findChildViewById searches rootView's descendants. A view with this ID of another class
      // triggers ClassCastException on the assignment.
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      // The custom input view is cast like any other child, so the layout must declare this exact
      // type or a subclass.
      MessageBottomLayoutDoctor inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children are found. A root of
      // another type throws ClassCastException only when nothing is missing.
      return new ChatViewDoctorLayoutBinding((LinearLayout) rootView, chatViewBody,
          chatViewBodyBottom, chatViewBottom, chatViewTitle, inputView, messageView,
          tvNotification);
    }
    // id names the failed lookup. For example, if messageView is absent, the five earlier lookups
    // pass, id is R.id.messageView, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

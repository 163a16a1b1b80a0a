/*
 * Binds the layout chat_view_layout, rooted in a LinearLayout, to typed fields. inflate builds the
 * view tree, optionally attaches it, and passes the root to bind. bind searches for eight children
 * in a fixed order: four FrameLayout containers, a BackTitleBar, a MessageBottomLayoutSelf input,
 * a ChatMessageListView and a TextView. It returns a binding only when all eight exist; otherwise
 * it throws with the first missing ID. The root type is checked last, by a cast when the binding
 * is built.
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
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayoutSelf;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatViewLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). It is the root passed to bind, not a looked-up child.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final MessageBottomLayoutSelf inputView;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvNotification;

  /**
   * Private, and reached only from bind once every lookup has succeeded, so a binding never
   * carries a null field.
   */
  private ChatViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom, @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom, @NonNull BackTitleBar chatViewTitle,
      @NonNull MessageBottomLayoutSelf inputView, @NonNull ChatMessageListView messageView,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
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
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself: the parent only supplies layout params, and
    // addView attaches afterwards when requested. A null parent with attachToParent true fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.chat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.chat_view_body;
      // The search covers rootView's descendants. The result is cast to the declared type, so an
      // ID bound to a view of another class throws ClassCastException.
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      // Fourth container, checked between the body-bottom and bottom frames. Lookup order only
      // decides which missing ID is reported first.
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

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      // This input view must be declared in the layout as MessageBottomLayoutSelf or a subclass,
      // or the cast fails.
      MessageBottomLayoutSelf inputView = ViewBindings.findChildViewById(rootView, id);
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

      // The LinearLayout cast happens only after all eight children are found, so a wrong root
      // type surfaces only when no child is missing.
      return new ChatViewLayoutBinding((LinearLayout) rootView, chatViewBody, chatViewBodyBottom,
          chatViewBodyTop, chatViewBottom, chatViewTitle, inputView, messageView, tvNotification);
    }
    // id still holds the last attempted ID. For example, if chat_view_body_top is missing, the two
    // earlier frames are found and the message ends with chat_view_body_top's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_message_add_target_holder tree: the root, exposed both through getRoot and as
 * baseRoot, plus three TextViews found by id. inflate builds the tree and calls bind. bind casts
 * the root first, then checks the three ids in order and throws on the first missing one, so every
 * field of a returned instance is non-null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout chat_message_add_target_holder. The root must be a LinearLayout, and baseRoot is
 * that root.
 */
public final class ChatMessageAddTargetHolderBinding implements ViewBinding {
  /**
   * Same object as baseRoot; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTargetDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ChatMessageAddTargetHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull TextView tvButton, @NonNull TextView tvTargetDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.tvButton = tvButton;
    this.tvTargetDetail = tvTargetDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageAddTargetHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageAddTargetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's top view, which bind casts. Attaching
    // happens afterwards via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_add_target_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageAddTargetHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Taken by cast, not by lookup, so it can never be the missing view. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout baseRoot = (LinearLayout) rootView;

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_target_detail;
      // With tv_button found and tv_target_detail absent, the block exits with id set to
      // R.id.tv_target_detail, and tv_title is never looked up.
      TextView tvTargetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has passed.
      return new ChatMessageAddTargetHolderBinding((LinearLayout) rootView, baseRoot, tvButton,
          tvTargetDetail, tvTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

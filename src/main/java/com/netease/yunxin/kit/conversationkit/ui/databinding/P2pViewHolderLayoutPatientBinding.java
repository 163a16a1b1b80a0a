/*
 * Binds the views of the patient one-to-one conversation row layout to typed fields, so a view
 * holder can reach them without repeated lookups. Callers either call inflate, which creates the
 * layout and hands its root to bind, or call bind directly on a root they already have. bind looks
 * up every required child by id. It either returns a binding holding all of them or throws naming
 * the first id it could not find. The layout root must be a ConstraintLayout, and getRoot returns
 * that same view.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class P2pViewHolderLayoutPatientBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind passes the same root view here and as rootView, so both fields
   * refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final TextView conversationInfoTv;

  @NonNull
  public final TextView conversationMessageTv;

  @NonNull
  public final ImageView conversationMuteIv;

  @NonNull
  public final TextView conversationNameTv;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationUnreadTv;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  @NonNull
  public final ConstraintLayout rootView;

  private P2pViewHolderLayoutPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView avatarView, @NonNull TextView conversationInfoTv,
      @NonNull TextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
      @NonNull TextView conversationNameTv, @NonNull TextView conversationTime,
      @NonNull TextView conversationUnreadTv, @NonNull ImageView imgTop,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull ConstraintLayout rootView2) {
    this.rootLayout = rootView;
    this.avatarView = avatarView;
    this.conversationInfoTv = conversationInfoTv;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationTime = conversationTime;
    this.conversationUnreadTv = conversationUnreadTv;
    this.imgTop = imgTop;
    this.qivHead = qivHead;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static P2pViewHolderLayoutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pViewHolderLayoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while still returning
    // the layout's own root instead of parent, so bind always receives that root; attaching is
    // done separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.p2p_view_holder_layout_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pViewHolderLayoutPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing resource,
    // so there is one exception site. Lookups run in a fixed order, so if avatar_view and qiv_head
    // are both absent the error names avatar_view.
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_info_tv;
      TextView conversationInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationInfoTv == null) {
        break missingId;
      }

      id = R.id.conversation_message_tv;
      TextView conversationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationMessageTv == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = ViewBindings.findChildViewById(rootView, id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.qiv_head;
      QMUIRadiusImageView2 qivHead = ViewBindings.findChildViewById(rootView, id);
      if (qivHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this same root
      // also becomes rootLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new P2pViewHolderLayoutPatientBinding((ConstraintLayout) rootView, avatarView,
          conversationInfoTv, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationUnreadTv, imgTop, qivHead, rootView2);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

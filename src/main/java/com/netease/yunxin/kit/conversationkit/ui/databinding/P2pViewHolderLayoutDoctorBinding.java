/*
 * Binds the p2p_view_holder_layout_doctor row layout, whose ConstraintLayout root holds nine
 * required child views. These include a contact avatar, a QMUIRadiusImageView2 head image and
 * several text and image views. inflate creates the row detached and adds it to parent only when
 * asked. bind resolves each child id in a fixed order, throwing a NullPointerException that names
 * the first one it cannot find. The root is stored twice, in the private rootView_ that getRoot
 * returns and in the public rootView field.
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

public final class P2pViewHolderLayoutDoctorBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field. After bind,
   * both refer to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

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

  /**
   * The lookup casts to QMUIRadiusImageView2, so a different view class under R.id.qiv_head throws
   * ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  /**
   * This is the same object that getRoot returns, exposed publicly for callers that read the field
   * directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private P2pViewHolderLayoutDoctorBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ContactAvatarView avatarView, @NonNull TextView conversationInfoTv,
      @NonNull TextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
      @NonNull TextView conversationNameTv, @NonNull TextView conversationTime,
      @NonNull TextView conversationUnreadTv, @NonNull ImageView imgTop,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.conversationInfoTv = conversationInfoTv;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationTime = conversationTime;
    this.conversationUnreadTv = conversationUnreadTv;
    this.imgTop = imgTop;
    this.qivHead = qivHead;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static P2pViewHolderLayoutDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. It is needed only when the row is added to it.
   */
  @NonNull
  public static P2pViewHolderLayoutDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.p2p_view_holder_layout_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine child lookups share one break path, so id always records the last id attempted.
   */
  @NonNull
  public static P2pViewHolderLayoutDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no child of rootView has the id. The null breaks to
      // the error below.
      id = R.id.avatar_view;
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

      // This is the last child lookup before the root is cast.
      id = R.id.qiv_head;
      QMUIRadiusImageView2 qivHead = ViewBindings.findChildViewById(rootView, id);
      if (qivHead == null) {
        break missingId;
      }

      // The root is cast again rather than looked up, so it can never be the id named in the
      // error. A root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // The root goes in twice: first as rootView_ for getRoot and last as the public rootView
      // field.
      return new P2pViewHolderLayoutDoctorBinding((ConstraintLayout) rootView, avatarView,
          conversationInfoTv, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationUnreadTv, imgTop, qivHead, rootView2);
    }
    // Lookups run in field order, so the earliest missing id is reported. For example, if
    // conversation_time and img_top are both absent, the message names conversation_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the team_list_view_holder_patient layout, a ConstraintLayout root holding
 * an avatar view, a mute icon, a rounded head image and two TextViews. Inflation passes the tree
 * to bind, which looks up each child by id in a fixed order. It stops at the first child that is
 * absent and reports its resource name in a NullPointerException. The root is exposed twice,
 * through getRoot and through the public rootView field, and both hold the same object.
 */
package com.dalsatec.patient.databinding;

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

import com.dalsatec.patient.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TeamListViewHolderPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final ImageView conversationMuteIv;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  /**
   * Holds the same root ConstraintLayout that getRoot returns, cast a second time in bind; it is
   * not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvName;

  private TeamListViewHolderPatientBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ContactAvatarView avatarView, @NonNull ImageView conversationMuteIv,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateBy, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.conversationMuteIv = conversationMuteIv;
    this.qivHead = qivHead;
    this.rootView = rootView;
    this.tvCreateBy = tvCreateBy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TeamListViewHolderPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListViewHolderPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only shapes layout params
    // unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.team_list_view_holder_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListViewHolderPatientBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = ViewBindings.findChildViewById(rootView, id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.qiv_head;
      QMUIRadiusImageView2 qivHead = ViewBindings.findChildViewById(rootView, id);
      if (qivHead == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException once
      // the first three children are found, before tv_create_by and tv_name are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_create_by;
      TextView tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TeamListViewHolderPatientBinding((ConstraintLayout) rootView, avatarView,
          conversationMuteIv, qivHead, rootView1, tvCreateBy, tvName);
    }
    // id still holds the last id tried. So if avatar_view and conversation_mute_iv are found but
    // qiv_head is not, the message names qiv_head and the two found views are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

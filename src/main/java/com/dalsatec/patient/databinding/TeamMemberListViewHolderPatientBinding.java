/*
 * Gives typed access to the team_member_list_view_holder_patient layout, a ConstraintLayout root
 * with a rounded head image and four TextViews. bind checks the children in the order qiv_head,
 * tv_create_by, tv_desc, tv_name, tv_rankInfo, recording each id before its lookup. It throws a
 * NullPointerException with the first missing one's resource name. Only when every lookup succeeds
 * is the binding built, with the root passed both as rootView_ and as the public rootView field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class TeamMemberListViewHolderPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  /**
   * Points at the root ConstraintLayout, the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateBy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankInfo;

  private TeamMemberListViewHolderPatientBinding(@NonNull ConstraintLayout rootView_,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateBy, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRankInfo) {
    this.rootView_ = rootView_;
    this.qivHead = qivHead;
    this.rootView = rootView;
    this.tvCreateBy = tvCreateBy;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRankInfo = tvRankInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TeamMemberListViewHolderPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListViewHolderPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent; attaching, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.team_member_list_view_holder_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListViewHolderPatientBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.qiv_head;
      QMUIRadiusImageView2 qivHead = ViewBindings.findChildViewById(rootView, id);
      if (qivHead == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after qiv_head is found and before
      // the four TextViews are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_create_by;
      TextView tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rankInfo;
      TextView tvRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankInfo == null) {
        break missingId;
      }

      return new TeamMemberListViewHolderPatientBinding((ConstraintLayout) rootView, qivHead,
          rootView1, tvCreateBy, tvDesc, tvName, tvRankInfo);
    }
    // With qiv_head, tv_create_by and tv_desc found but tv_name absent, id is R.id.tv_name,
    // tv_rankInfo is never looked up, and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_team_list_patient layout: its root, two ImageViews, a SwipeRecyclerView and a
 * TextView end up in final fields. The inflate overloads create the tree and pass it to bind, the
 * one place that looks views up. bind checks the four ids in order and throws on the first absent
 * one, so a returned instance never has a null field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Views of layout activity_team_list_patient. The root must be a LinearLayout.
 */
public final class ActivityTeamListPatientBinding implements ViewBinding {
  /**
   * Root as passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, after all four lookups have succeeded.
   */
  private ActivityTeamListPatientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTeam, @NonNull SwipeRecyclerView swipeRecyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTeam = ivTeam;
    this.swipeRecyclerView = swipeRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so root is the layout's top view. Attaching, if
    // asked, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_list_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListPatientBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      // If the view with this id exists but is not a SwipeRecyclerView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      SwipeRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      // This is the last check: reaching the return means iv_back, iv_team, swipe_recycler_view
      // and tv_title were all found. If only tv_title is absent, the error names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTeamListPatientBinding((LinearLayout) rootView, ivBack, ivTeam,
          swipeRecyclerView, tvTitle);
    }
    // The message carries the resource name of whichever id was being checked at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

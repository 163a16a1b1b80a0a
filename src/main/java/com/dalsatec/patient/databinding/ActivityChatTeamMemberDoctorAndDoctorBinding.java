/*
 * Binds the activity_chat_team_member_doctor_and_doctor layout to typed fields. inflate loads the
 * layout, attaches it only on request, and passes the root to bind, which looks up et_search,
 * iv_back and rvMemberList in that order. Only when all three are found does bind cast the root to
 * LinearLayout and build the instance. Otherwise it throws, naming the first id that was not
 * found.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityChatTeamMemberDoctorAndDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by the camel-case id rvMemberList, unlike the snake_case ids of the other fields.
   * Renaming that id in the layout means changing the R constant used in bind as well.
   */
  @NonNull
  public final SwipeRecyclerView rvMemberList;

  private ActivityChatTeamMemberDoctorAndDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull SwipeRecyclerView rvMemberList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamMemberDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamMemberDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent without attaching it. A
    // null parent with attachToParent true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_team_member_doctor_and_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamMemberDoctorAndDoctorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Reached only after et_search was found. If et_search and iv_back are both missing, the
      // message names et_search, because the block is left at the first miss.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      SwipeRecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityChatTeamMemberDoctorAndDoctorBinding((LinearLayout) rootView, etSearch,
          ivBack, rvMemberList);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

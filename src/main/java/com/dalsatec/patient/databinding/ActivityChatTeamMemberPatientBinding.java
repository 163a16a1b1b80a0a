/*
 * Binds the activity_chat_team_member_patient layout. inflate loads it, and bind resolves seven
 * required views beneath the root in the order et_search, imageView3, iv_back, layout_empty,
 * layoutTitle, rvMemberList, textView2. The root is not one of the seven; it is cast to
 * LinearLayout and kept for getRoot. An instance exists only when each lookup succeeds, so callers
 * can use the public fields without null checks. A layout lacking any of the ids makes bind throw
 * instead of returning.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityChatTeamMemberPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under id layout_empty. If that id names a view of another type, the code still compiles,
   * but the assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SwipeRecyclerView rvMemberList;

  @NonNull
  public final TextView textView2;

  private ActivityChatTeamMemberPatientBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView imageView3, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutEmpty, @NonNull RelativeLayout layoutTitle,
      @NonNull SwipeRecyclerView rvMemberList, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutTitle = layoutTitle;
    this.rvMemberList = rvMemberList;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamMemberPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamMemberPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params, while attaching is left to the check below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_team_member_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamMemberPatientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order. If et_search is present but imageView3 and textView2 are both
      // missing, only imageView3 is reported, because the block is left at that first miss.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      SwipeRecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All seven locals are non-null here. The root cast requires the layout's top element to be
      // a LinearLayout, or it throws ClassCastException.
      return new ActivityChatTeamMemberPatientBinding((LinearLayout) rootView, etSearch, imageView3,
          ivBack, layoutEmpty, layoutTitle, rvMemberList, textView2);
    }
    // getResourceName returns package:type/entry, so a missing textView2 gives a message ending in
    // id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_doctor_recommend layout, exposing its ConstraintLayout root and a single
 * RecyclerView looked up from the recommend_list id. It has the same shape as
 * FragmentDoctorFollowBinding but inflates a different layout: the inflate overloads inflate and
 * then call bind, and bind checks the one required child before building the holder.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class FragmentDoctorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendList;

  private FragmentDoctorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recommendList) {
    this.rootView = rootView;
    this.recommendList = recommendList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until placed into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and bind
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_doctor_recommend, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recommend_list;
      // Null when no view with recommend_list sits below the root; a view of another class there
      // throws ClassCastException on this assignment.
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDoctorRecommendBinding((ConstraintLayout) rootView, recommendList);
    }
    // The readable resource name is put in the message so the missing id is clear in a crash
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

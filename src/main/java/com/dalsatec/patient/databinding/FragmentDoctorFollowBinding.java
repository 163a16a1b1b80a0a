/*
 * Wraps the fragment_doctor_follow layout so callers reach its ConstraintLayout root and its
 * recommend_list RecyclerView through typed fields. A caller either inflates through an inflate
 * overload, which ends in bind, or hands an inflated view straight to bind, which checks the one
 * required child and builds the holder.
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

public final class FragmentDoctorFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendList;

  private FragmentDoctorFollowBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDoctorFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout width and height attributes are dropped until a container sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_doctor_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentDoctorFollowBinding((ConstraintLayout) rootView, recommendList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsatec.patient.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_plan. The root must be a LinearLayout.
 */
public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout planTabLayout;

  @NonNull
  public final ViewPager2 planViewPager2;

  private FragmentPlanBinding(@NonNull LinearLayout rootView, @NonNull TabLayout planTabLayout,
      @NonNull ViewPager2 planViewPager2) {
    this.rootView = rootView;
    this.planTabLayout = planTabLayout;
    this.planViewPager2 = planViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.plan_tab_layout;
      TabLayout planTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTabLayout == null) {
        break missingId;
      }

      id = R.id.plan_view_pager2;
      ViewPager2 planViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (planViewPager2 == null) {
        break missingId;
      }

      return new FragmentPlanBinding((LinearLayout) rootView, planTabLayout, planViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_image_view_pager layout: a FrameLayout root holding a circle indicator, a
 * toolbar and a ViewPager2, each kept in a final field. Construction is private, so instances come
 * only from bind, called directly or through inflate, after all three ids are found.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsatec.patient.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityImageViewPagerBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as FrameLayout, not just View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityImageViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator3 indicator, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching stays under the caller's flag; parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_image_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run indicator, toolbar, view_pager2 in that order. id tracks the current one, so a
    // break reports the earliest absent view.
    missingId: {
      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityImageViewPagerBinding((FrameLayout) rootView, indicator, toolbar,
          viewPager2);
    }
    // The message carries the resource name, for example one ending in id/toolbar, so a missing
    // view fails at bind time instead of as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

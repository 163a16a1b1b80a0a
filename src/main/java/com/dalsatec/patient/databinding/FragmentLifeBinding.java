/*
 * Gives typed, non-null references to the views of the fragment_life layout, whose root is a
 * CustomSwipeRefreshLayout. Both inflate methods inflate that layout and hand the result to bind,
 * which can also be called directly on an existing root. bind resolves eighteen child IDs in a
 * fixed order and builds the binding only when all are present. The nineteenth public field,
 * refreshLayout, is not looked up but is taken from the root itself. The binding keeps the
 * references it is given and holds no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.dalsatec.patient.view.CustomSwipeRefreshLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.youth.banner.Banner;

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final QMUIConstraintLayout qc1;

  @NonNull
  public final QMUIConstraintLayout qc2;

  @NonNull
  public final QMUIConstraintLayout qc3;

  @NonNull
  public final ConstraintLayout ql3;

  /**
   * This is the same object as rootView, so refreshLayout and getRoot() are interchangeable; bind
   * sets it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as an ImageView: the view with ID tv_add_tab must be an ImageView or a subclass, or the
   * generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAddTab;

  @NonNull
  public final TextView tvAnalysisSubtitle;

  @NonNull
  public final TextView tvAnalysisTitle;

  @NonNull
  public final TextView tvAssistantSubtitle;

  @NonNull
  public final TextView tvAssistantTitle;

  @NonNull
  public final TextView tvGuideSubtitle;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller and passes the same CustomSwipeRefreshLayout as both rootView
   * and refreshLayout.
   */
  private FragmentLifeBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull QMUIConstraintLayout qc1, @NonNull QMUIConstraintLayout qc2,
      @NonNull QMUIConstraintLayout qc3, @NonNull ConstraintLayout ql3,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView tvAddTab, @NonNull TextView tvAnalysisSubtitle,
      @NonNull TextView tvAnalysisTitle, @NonNull TextView tvAssistantSubtitle,
      @NonNull TextView tvAssistantTitle, @NonNull TextView tvGuideSubtitle,
      @NonNull TextView tvGuideTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.qc1 = qc1;
    this.qc2 = qc2;
    this.qc3 = qc3;
    this.ql3 = ql3;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvAddTab = tvAddTab;
    this.tvAnalysisSubtitle = tvAnalysisSubtitle;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvAssistantSubtitle = tvAssistantSubtitle;
    this.tvAssistantTitle = tvAssistantTitle;
    this.tvGuideSubtitle = tvGuideSubtitle;
    this.tvGuideTitle = tvGuideTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the XML root's layout attributes unused, so the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound;
    // the parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the throw, with id holding the ID that
    // failed. For example, if qc1 is found but qc2 is not, id is R.id.qc2 and the later lookups
    // never run.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.qc1;
      QMUIConstraintLayout qc1 = ViewBindings.findChildViewById(rootView, id);
      if (qc1 == null) {
        break missingId;
      }

      id = R.id.qc2;
      QMUIConstraintLayout qc2 = ViewBindings.findChildViewById(rootView, id);
      if (qc2 == null) {
        break missingId;
      }

      id = R.id.qc3;
      QMUIConstraintLayout qc3 = ViewBindings.findChildViewById(rootView, id);
      if (qc3 == null) {
        break missingId;
      }

      id = R.id.ql3;
      ConstraintLayout ql3 = ViewBindings.findChildViewById(rootView, id);
      if (ql3 == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the refresh layout is the root passed
      // in; the cast throws ClassCastException if rootView is some other type. Because it runs
      // after the first nine lookups, a wrong root type is only reported once those nine IDs have
      // been found, and a missing one among them is reported first.
      CustomSwipeRefreshLayout refreshLayout = (CustomSwipeRefreshLayout) rootView;

      // The ID is R.id.tabLayout, spelled in camelCase; a layout view with the ID tab_layout is a
      // different resource and is not found here.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_tab;
      ImageView tvAddTab = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTab == null) {
        break missingId;
      }

      id = R.id.tv_analysis_subtitle;
      TextView tvAnalysisSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_analysis_title;
      TextView tvAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_assistant_subtitle;
      TextView tvAssistantSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_assistant_title;
      TextView tvAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_subtitle;
      TextView tvGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // This is the last check; reaching the return below means all eighteen lookups succeeded.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held in
      // refreshLayout.
      return new FragmentLifeBinding((CustomSwipeRefreshLayout) rootView, appbarLayout, banner,
          guideline, guideline2, guideline3, qc1, qc2, qc3, ql3, refreshLayout, tabLayout,
          tvAddTab, tvAnalysisSubtitle, tvAnalysisTitle, tvAssistantSubtitle, tvAssistantTitle,
          tvGuideSubtitle, tvGuideTitle, viewPager2);
    }
    // Reached only through a break. getResourceName returns package:type/entry, e.g.
    // com.dalsatec.patient:id/banner, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

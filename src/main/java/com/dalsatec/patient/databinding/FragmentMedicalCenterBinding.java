/*
 * Gives typed, non-null references to the views of the fragment_medical_center layout, whose root
 * is a LinearLayout. The inflate methods inflate that layout and pass its root to bind, which may
 * also be given an existing root directly. bind looks up eighteen child IDs in a fixed order and
 * constructs the binding only when every lookup succeeds. One of those IDs is the
 * SwipeRefreshLayout, which here is a descendant of the root rather than the root itself. The
 * instance then just holds those references and keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.youth.banner.Banner;

public final class FragmentMedicalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * imgAnalysis, imgAssistant and imgGuide are typed as QMUIConstraintLayout. The views with IDs
   * img_analysis, img_assistant and img_guide must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout imgAnalysis;

  @NonNull
  public final QMUIConstraintLayout imgAssistant;

  @NonNull
  public final QMUIConstraintLayout imgGuide;

  @NonNull
  public final ImageView moreTopic;

  /**
   * Found below the root by the ID refreshLayout, so it is a different object from getRoot(),
   * which returns the LinearLayout above it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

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
   * Private; only bind calls it, after each argument has been checked for null.
   */
  private FragmentMedicalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Banner banner, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull QMUIConstraintLayout imgAnalysis, @NonNull QMUIConstraintLayout imgAssistant,
      @NonNull QMUIConstraintLayout imgGuide, @NonNull ImageView moreTopic,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAnalysisSubtitle, @NonNull TextView tvAnalysisTitle,
      @NonNull TextView tvAssistantSubtitle, @NonNull TextView tvAssistantTitle,
      @NonNull TextView tvGuideSubtitle, @NonNull TextView tvGuideTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imgAnalysis = imgAnalysis;
    this.imgAssistant = imgAssistant;
    this.imgGuide = imgGuide;
    this.moreTopic = moreTopic;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not applied, and the caller has to add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return parent. bind would
    // then cast parent to LinearLayout and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_medical_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed check breaks out of this block, so the return is skipped and control falls to
    // the throw with id set to the failing ID. For example, if img_guide is missing, id holds
    // R.id.img_guide and the lookups after it are never run.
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

      id = R.id.img_analysis;
      QMUIConstraintLayout imgAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (imgAnalysis == null) {
        break missingId;
      }

      id = R.id.img_assistant;
      QMUIConstraintLayout imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.img_guide;
      QMUIConstraintLayout imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.more_topic;
      ImageView moreTopic = ViewBindings.findChildViewById(rootView, id);
      if (moreTopic == null) {
        break missingId;
      }

      // This ID is R.id.refreshLayout in camelCase; a view whose ID is spelled differently is a
      // separate resource and is not found.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ID here is tab_layout, not tabLayout; the two names are distinct resources in R.id.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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
      // This is the last lookup; passing it means all eighteen children exist and the constructor
      // call below runs.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new FragmentMedicalCenterBinding((LinearLayout) rootView, appbarLayout, banner,
          guideline, guideline2, guideline3, imgAnalysis, imgAssistant, imgGuide, moreTopic,
          refreshLayout, tabLayout, tvAnalysisSubtitle, tvAnalysisTitle, tvAssistantSubtitle,
          tvAssistantTitle, tvGuideSubtitle, tvGuideTitle, viewPager2);
    }
    // Reached only through a break. getResourceName gives package:type/entry, e.g.
    // com.dalsatec.patient:id/tab_layout, which the message carries so the absent view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

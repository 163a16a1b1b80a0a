/*
 * Wraps the fragment_friend layout and exposes its FrameLayout root and 19 typed child views,
 * including an AppBarLayout, a TabLayout, a ViewPager2, two RecyclerViews, the app's
 * CustomSwipeRefreshLayout and a QMUI layout. Callers get an instance from bind, either directly
 * or through the inflate overloads, which inflate the layout and then call bind. bind checks each
 * child in field order and throws on the first one that is missing, so every field of a built
 * binding is non-null and belongs to one hierarchy.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.dalsatec.patient.view.CustomSwipeRefreshLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView imgAllTail;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMoreTail;

  @NonNull
  public final ImageView imgTemp1;

  @NonNull
  public final ImageView imgTemp2;

  @NonNull
  public final RelativeLayout layoutPatientGroup;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final QMUIConstraintLayout myCircle;

  @NonNull
  public final RecyclerView recyclerTitle;

  @NonNull
  public final RecyclerView recyclerTopic1;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGroupMember;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvToSee;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Argument order must match the call at the end of bind; adding a view means updating field,
   * parameter, assignment and that call together.
   */
  private FragmentFriendBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView imgAllTail,
      @NonNull ImageView imgArrow, @NonNull ImageView imgMoreTail, @NonNull ImageView imgTemp1,
      @NonNull ImageView imgTemp2, @NonNull RelativeLayout layoutPatientGroup,
      @NonNull RelativeLayout layoutTitle, @NonNull QMUIConstraintLayout myCircle,
      @NonNull RecyclerView recyclerTitle, @NonNull RecyclerView recyclerTopic1,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAll, @NonNull TextView tvGroupMember,
      @NonNull TextView tvMore, @NonNull TextView tvToSee, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.imgAllTail = imgAllTail;
    this.imgArrow = imgArrow;
    this.imgMoreTail = imgMoreTail;
    this.imgTemp1 = imgTemp1;
    this.imgTemp2 = imgTemp2;
    this.layoutPatientGroup = layoutPatientGroup;
    this.layoutTitle = layoutTitle;
    this.myCircle = myCircle;
    this.recyclerTitle = recyclerTitle;
    this.recyclerTopic1 = recyclerTopic1;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.tvAll = tvAll;
    this.tvGroupMember = tvGroupMember;
    this.tvMore = tvMore;
    this.tvToSee = tvToSee;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return the parent and the FrameLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one in that
      // order, here appbar_layout, is named in the exception.
      id = R.id.appbar_layout;
      // The generic return value is cast on assignment; a view of another class at this id throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.img_all_tail;
      ImageView imgAllTail = ViewBindings.findChildViewById(rootView, id);
      if (imgAllTail == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_more_tail;
      ImageView imgMoreTail = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreTail == null) {
        break missingId;
      }

      id = R.id.img_temp1;
      ImageView imgTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp1 == null) {
        break missingId;
      }

      id = R.id.img_temp2;
      ImageView imgTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp2 == null) {
        break missingId;
      }

      id = R.id.layout_patient_group;
      RelativeLayout layoutPatientGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatientGroup == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.my_circle;
      QMUIConstraintLayout myCircle = ViewBindings.findChildViewById(rootView, id);
      if (myCircle == null) {
        break missingId;
      }

      id = R.id.recycler_title;
      RecyclerView recyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTitle == null) {
        break missingId;
      }

      id = R.id.recycler_topic1;
      RecyclerView recyclerTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopic1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Fails with ClassCastException if the layout puts a plain SwipeRefreshLayout rather than
      // the custom subclass at this id.
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_group_member;
      TextView tvGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_to_see;
      TextView tvToSee = ViewBindings.findChildViewById(rootView, id);
      if (tvToSee == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // Last of the 19 lookups; passing it means every required child was found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentFriendBinding((FrameLayout) rootView, appbarLayout, imgAllTail, imgArrow,
          imgMoreTail, imgTemp1, imgTemp2, layoutPatientGroup, layoutTitle, myCircle, recyclerTitle,
          recyclerTopic1, refreshLayout, relativeLayout, tabLayout, tvAll, tvGroupMember, tvMore,
          tvToSee, viewPager2);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so that is the type to catch when handling
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

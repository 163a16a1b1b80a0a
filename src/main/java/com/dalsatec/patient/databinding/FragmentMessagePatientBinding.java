/*
 * Binds the views of the fragment_message_patient layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through inflate, which may attach it
 * to a parent and then hands the root to bind, or pass an already inflated root straight to bind.
 * bind looks up eleven children by id in a fixed order and creates the instance only when all are
 * found. Otherwise it throws, naming the first missing id.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;

public final class FragmentMessagePatientBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the public fields are views that bind
   * found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout fabAdd;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final LinearLayout llGuanzhu;

  @NonNull
  public final LinearLayout llPinglun;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final LinearLayout llTongzhi;

  @NonNull
  public final LinearLayout menuClear;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so no public
   * field is ever null.
   */
  private FragmentMessagePatientBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout fabAdd, @NonNull ImageView ivTeam, @NonNull LinearLayout llGuanzhu,
      @NonNull LinearLayout llPinglun, @NonNull LinearLayout llTeam, @NonNull LinearLayout llTongzhi,
      @NonNull LinearLayout menuClear, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.ivTeam = ivTeam;
    this.llGuanzhu = llGuanzhu;
    this.llPinglun = llPinglun;
    this.llTeam = llTeam;
    this.llTongzhi = llTongzhi;
    this.menuClear = menuClear;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root's XML layout params against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the inflated root rather than the parent,
    // which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_message_patient, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagePatientBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching so that, after a break, id still holds the id of the
      // view that was not found.
      id = R.id.fab_add;
      RelativeLayout fabAdd = ViewBindings.findChildViewById(rootView, id);
      // A view of the wrong type is not caught here; only a missing view leads to the break.
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu;
      LinearLayout llGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (llGuanzhu == null) {
        break missingId;
      }

      id = R.id.ll_pinglun;
      LinearLayout llPinglun = ViewBindings.findChildViewById(rootView, id);
      if (llPinglun == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_tongzhi;
      LinearLayout llTongzhi = ViewBindings.findChildViewById(rootView, id);
      if (llTongzhi == null) {
        break missingId;
      }

      id = R.id.menu_clear;
      LinearLayout menuClear = ViewBindings.findChildViewById(rootView, id);
      if (menuClear == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // This cast requires the layout's root element to be a FrameLayout; any other root type
      // fails with ClassCastException here.
      return new FragmentMessagePatientBinding((FrameLayout) rootView, fabAdd, ivTeam, llGuanzhu,
          llPinglun, llTeam, llTongzhi, menuClear, refreshLayout, tabLayout, toolbar, viewPager2);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

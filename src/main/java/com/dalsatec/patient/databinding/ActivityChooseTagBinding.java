/*
 * Binds the choose tag screen layout to sixteen typed view fields. These include a tab bar, three
 * lists, a selected-tag area and its header controls. Both inflate overloads build
 * R.layout.activity_choose_tag and pass its root to bind. bind resolves each required id in
 * declaration order and stops with a NullPointerException naming the first one it cannot find. On
 * success, the private constructor stores all sixteen views in final fields alongside the
 * LinearLayout root.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChooseTagBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutGroup1;

  @NonNull
  public final LinearLayout layoutGroup2;

  @NonNull
  public final RelativeLayout layoutSelectedTag;

  @NonNull
  public final RelativeLayout layoutTab;

  /**
   * A third RecyclerView, bound by recycler_selected, separate from the default and self lists
   * below.
   */
  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final RecyclerView recyclerViewDefault;

  @NonNull
  public final RecyclerView recyclerViewSelf;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUIRoundButton tvAddLabel;

  @NonNull
  public final TextView tvCustomGroup;

  @NonNull
  public final TextView tvDefaultGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ActivityChooseTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutGroup1,
      @NonNull LinearLayout layoutGroup2, @NonNull RelativeLayout layoutSelectedTag,
      @NonNull RelativeLayout layoutTab, @NonNull RecyclerView recyclerSelected,
      @NonNull RecyclerView recyclerViewDefault, @NonNull RecyclerView recyclerViewSelf,
      @NonNull TabLayout tabLayout, @NonNull QMUIRoundButton tvAddLabel,
      @NonNull TextView tvCustomGroup, @NonNull TextView tvDefaultGroup, @NonNull TextView tvName,
      @NonNull TextView tvOk, @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.ivBack = ivBack;
    this.layoutGroup1 = layoutGroup1;
    this.layoutGroup2 = layoutGroup2;
    this.layoutSelectedTag = layoutSelectedTag;
    this.layoutTab = layoutTab;
    this.recyclerSelected = recyclerSelected;
    this.recyclerViewDefault = recyclerViewDefault;
    this.recyclerViewSelf = recyclerViewSelf;
    this.tabLayout = tabLayout;
    this.tvAddLabel = tvAddLabel;
    this.tvCustomGroup = tvCustomGroup;
    this.tvDefaultGroup = tvDefaultGroup;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root passed to bind, so it is the parent of every field's view.
    return rootView;
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while
    // attaching stays under the code's control below.
    View root = inflater.inflate(R.layout.activity_choose_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, and that order ties the error message to the failing
      // lookup.
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_group1;
      LinearLayout layoutGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup1 == null) {
        break missingId;
      }

      id = R.id.layout_group2;
      LinearLayout layoutGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup2 == null) {
        break missingId;
      }

      // This id is written in camel case while its neighbours use underscores, so a rename in the
      // layout must be matched here.
      id = R.id.layoutSelectedTag;
      RelativeLayout layoutSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedTag == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.recyclerView_default;
      RecyclerView recyclerViewDefault = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView_self;
      RecyclerView recyclerViewSelf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelf == null) {
        break missingId;
      }

      // R.id constants are global to the app, so this id may also name views in other layouts; the
      // search is limited to this root.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      QMUIRoundButton tvAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_custom_group;
      TextView tvCustomGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomGroup == null) {
        break missingId;
      }

      id = R.id.tv_default_group;
      TextView tvDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChooseTagBinding((LinearLayout) rootView, imgArrow, ivBack, layoutGroup1,
          layoutGroup2, layoutSelectedTag, layoutTab, recyclerSelected, recyclerViewDefault,
          recyclerViewSelf, tabLayout, tvAddLabel, tvCustomGroup, tvDefaultGroup, tvName, tvOk,
          tvSelectTitle);
    }
    // Example: with every view up to tv_ok present but tv_select_title missing, id is
    // R.id.tv_select_title and the name returned ends in :id/tv_select_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so an incomplete layout surfaces at bind time rather than later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the choose group screen layout to twelve typed view fields. These include a tab bar, two
 * lists and the controls around them. inflate builds the tree from R.layout.activity_choose_group
 * and delegates to bind. bind looks up each required id in declaration order. It either returns a
 * holder with every field set or throws a NullPointerException naming the first id it could not
 * find.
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

public final class ActivityChooseGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutGroup1;

  @NonNull
  public final LinearLayout layoutGroup2;

  @NonNull
  public final RelativeLayout layoutTab;

  /**
   * One of two separate RecyclerView fields; each is bound by its own id, so the two lists can
   * hold different adapters.
   */
  @NonNull
  public final RecyclerView recyclerViewDefault;

  @NonNull
  public final RecyclerView recyclerViewSelf;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final QMUIRoundButton tvAddGroup;

  @NonNull
  public final TextView tvCustomGroup;

  @NonNull
  public final TextView tvDefaultGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null.
   */
  private ActivityChooseGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutGroup1, @NonNull LinearLayout layoutGroup2,
      @NonNull RelativeLayout layoutTab, @NonNull RecyclerView recyclerViewDefault,
      @NonNull RecyclerView recyclerViewSelf, @NonNull TabLayout tabLayout,
      @NonNull QMUIRoundButton tvAddGroup, @NonNull TextView tvCustomGroup,
      @NonNull TextView tvDefaultGroup, @NonNull TextView tvName, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutGroup1 = layoutGroup1;
    this.layoutGroup2 = layoutGroup2;
    this.layoutTab = layoutTab;
    this.recyclerViewDefault = recyclerViewDefault;
    this.recyclerViewSelf = recyclerViewSelf;
    this.tabLayout = tabLayout;
    this.tvAddGroup = tvAddGroup;
    this.tvCustomGroup = tvCustomGroup;
    this.tvDefaultGroup = tvDefaultGroup;
    this.tvName = tvName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot returning the LinearLayout root.
    return rootView;
  }

  @NonNull
  public static ActivityChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is requested; the root is added to
    // parent on the next lines instead.
    View root = inflater.inflate(R.layout.activity_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id variable is set before each lookup; if it were set after, a failure would report
      // the previous view's id.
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

      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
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

      // R.id constants are shared across layouts, so the same id name can appear in other
      // bindings; only the search below this root ties it to this screen.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      QMUIRoundButton tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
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

      // Runs only after all twelve lookups have succeeded; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityChooseGroupBinding((LinearLayout) rootView, ivBack, layoutGroup1,
          layoutGroup2, layoutTab, recyclerViewDefault, recyclerViewSelf, tabLayout, tvAddGroup,
          tvCustomGroup, tvDefaultGroup, tvName, tvOk);
    }
    // Example: with tv_ok missing, id is R.id.tv_ok here and the resource name returned ends in
    // :id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

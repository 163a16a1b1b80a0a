/*
 * Wraps the activity_tab_menu view tree in an object holding its root plus two ChipGroups and
 * three TextViews found by id. inflate builds the tree and always ends in bind. bind resolves the
 * five ids in a fixed order and either returns a complete instance or throws, naming the first id
 * it could not find. The fields are final and set once, so an instance keeps pointing at the same
 * views for its whole life.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of layout activity_tab_menu. The root must be a LinearLayout.
 */
public final class ActivityTabMenuBinding implements ViewBinding {
  /**
   * Root view as given to bind; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup selectedTabRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, and only once all five lookups have returned non-null views.
   */
  private ActivityTabMenuBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull ChipGroup selectedTabRecycle, @NonNull TextView tvCancel, @NonNull TextView tvNoMore,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.selectedTabRecycle = selectedTabRecycle;
    this.tvCancel = tvCancel;
    this.tvNoMore = tvNoMore;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps root as the layout's own top view;
    // with attachToRoot true, inflate would return the parent instead. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.selected_tab_recycle;
      // Each failed lookup leaves id on its own value. With chip_group present and
      // selected_tab_recycle absent, the break happens with id equal to R.id.selected_tab_recycle,
      // and tv_cancel, tv_no_more and tv_ok are never looked up.
      ChipGroup selectedTabRecycle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTabRecycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ActivityTabMenuBinding((LinearLayout) rootView, chipGroup, selectedTabRecycle,
          tvCancel, tvNoMore, tvOk);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

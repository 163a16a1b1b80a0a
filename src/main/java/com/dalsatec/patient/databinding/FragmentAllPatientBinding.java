/*
 * Binds the thirteen views of layout fragment_all_patient to final fields: nine LinearLayouts, two
 * RecyclerViews, a SwipeRefreshLayout and a TabLayout. The inflate overloads inflate the layout
 * and hand its root to bind, which looks each child up in a fixed order and stops with a
 * NullPointerException at the first one absent. Only when all thirteen are found does the private
 * constructor run, so every field of a returned instance is non-null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_all_patient. The root must be a LinearLayout.
 */
public final class FragmentAllPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAllPatient;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutExportPatient;

  @NonNull
  public final LinearLayout layoutExportRecord;

  @NonNull
  public final LinearLayout layoutGroupManger;

  @NonNull
  public final LinearLayout layoutGroupPatient;

  @NonNull
  public final LinearLayout layoutSyncPatient;

  @NonNull
  public final LinearLayout layoutTargetManger;

  @NonNull
  public final RecyclerView recyclerViewAll;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only place instances are built; it assigns each parameter to the field
   * of the same name.
   */
  private FragmentAllPatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAllPatient, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutExportPatient, @NonNull LinearLayout layoutExportRecord,
      @NonNull LinearLayout layoutGroupManger, @NonNull LinearLayout layoutGroupPatient,
      @NonNull LinearLayout layoutSyncPatient, @NonNull LinearLayout layoutTargetManger,
      @NonNull RecyclerView recyclerViewAll, @NonNull RecyclerView recyclerViewGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout searchContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutAllPatient = layoutAllPatient;
    this.layoutEmpty = layoutEmpty;
    this.layoutExportPatient = layoutExportPatient;
    this.layoutExportRecord = layoutExportRecord;
    this.layoutGroupManger = layoutGroupManger;
    this.layoutGroupPatient = layoutGroupPatient;
    this.layoutSyncPatient = layoutSyncPatient;
    this.layoutTargetManger = layoutTargetManger;
    this.recyclerViewAll = recyclerViewAll;
    this.recyclerViewGroup = recyclerViewGroup;
    this.refreshLayout = refreshLayout;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the form to use when the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; given false it returns the layout root, which
    // bind needs, while addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_all_patient, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPatientBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_all_patient;
      // Lookups search beneath the root only, so none of these ids may be on the root LinearLayout
      // itself.
      LinearLayout layoutAllPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllPatient == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_export_patient;
      LinearLayout layoutExportPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportPatient == null) {
        break missingId;
      }

      id = R.id.layout_export_record;
      LinearLayout layoutExportRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutExportRecord == null) {
        break missingId;
      }

      id = R.id.layout_group_manger;
      LinearLayout layoutGroupManger = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupManger == null) {
        break missingId;
      }

      id = R.id.layout_group_patient;
      LinearLayout layoutGroupPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupPatient == null) {
        break missingId;
      }

      id = R.id.layout_sync_patient;
      // If layout_sync_patient and every view after it are absent, the message names only
      // layout_sync_patient, since the block is left at the first null.
      LinearLayout layoutSyncPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncPatient == null) {
        break missingId;
      }

      id = R.id.layout_target_manger;
      LinearLayout layoutTargetManger = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetManger == null) {
        break missingId;
      }

      id = R.id.recycler_view_all;
      // A child with id recycler_view_all of another class fails this assignment with
      // ClassCastException, not the missing-view exception.
      RecyclerView recyclerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAll == null) {
        break missingId;
      }

      id = R.id.recycler_view_group;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // SwipeRefreshLayout is the AndroidX class, so the layout must use that class or a subclass
      // for this id.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout is the Material Components class; a different tab widget under tab_layout fails
      // the cast on assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order; with nine LinearLayouts among them, swapping two
      // compiles but binds the wrong views to fields.
      return new FragmentAllPatientBinding((LinearLayout) rootView, layoutAllPatient, layoutEmpty,
          layoutExportPatient, layoutExportRecord, layoutGroupManger, layoutGroupPatient,
          layoutSyncPatient, layoutTargetManger, recyclerViewAll, recyclerViewGroup, refreshLayout,
          searchContainer, tabLayout);
    }
    // Reached only by a break; id then holds the first absent id, for example R.id.layout_empty
    // when layout_all_patient exists but layout_empty does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

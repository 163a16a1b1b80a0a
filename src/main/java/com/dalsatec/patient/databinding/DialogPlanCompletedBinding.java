/*
 * Binds the two LinearLayouts of layout dialog_plan_completed, layout_cancel and layout_continue,
 * to final fields. Each inflate overload inflates the layout and hands its root to bind, which
 * verifies both children before the private constructor runs.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout dialog_plan_completed. The root must be a LinearLayout.
 */
public final class DialogPlanCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutContinue;

  /**
   * Returns the root captured at bind time, the same instance on every call.
   */
  private DialogPlanCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutContinue) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutContinue = layoutContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_plan_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanCompletedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      // Checks run in field order, so if both children are absent the exception names
      // layout_cancel, not layout_continue.
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layout_continue;
      LinearLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      // The cast runs only after both children are found; a root of another type throws
      // ClassCastException here.
      return new DialogPlanCompletedBinding((LinearLayout) rootView, layoutCancel, layoutContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

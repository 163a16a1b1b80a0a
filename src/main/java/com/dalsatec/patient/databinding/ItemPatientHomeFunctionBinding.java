/*
 * Binds the item_patient_home_function layout, a RelativeLayout root with an ImageView under id
 * logoUrl and a title label under tv_title. inflate creates the tree and calls bind, which checks
 * both children before building the binding that exposes them as final fields.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemPatientHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoUrl;

  @NonNull
  public final TextView tvTitle;

  private ItemPatientHomeFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.logoUrl = logoUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true, so the result is
    // always this item's root. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_patient_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientHomeFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // logoUrl is checked before tv_title, so if both are missing, the error names logoUrl.
    missingId: {
      id = R.id.logoUrl;
      ImageView logoUrl = ViewBindings.findChildViewById(rootView, id);
      if (logoUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPatientHomeFunctionBinding((RelativeLayout) rootView, logoUrl, tvTitle);
    }
    // Turns the failing id into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

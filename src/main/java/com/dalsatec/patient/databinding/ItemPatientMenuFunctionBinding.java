/*
 * Binds the item_patient_menu_function layout. It uses the same ids, view types and RelativeLayout
 * root as the home-function binding, but reads a different layout file. inflate builds the tree
 * and bind checks both children before constructing the immutable binding.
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

public final class ItemPatientMenuFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoUrl;

  @NonNull
  public final TextView tvTitle;

  private ItemPatientMenuFunctionBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPatientMenuFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientMenuFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item's own root comes back, then adds it to parent on
    // request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_patient_menu_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientMenuFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // logoUrl is looked up first, then tv_title. Whichever is missing first is the one reported.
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

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemPatientMenuFunctionBinding((RelativeLayout) rootView, logoUrl, tvTitle);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

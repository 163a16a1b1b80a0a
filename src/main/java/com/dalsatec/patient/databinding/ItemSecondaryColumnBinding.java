/*
 * Binds the item_secondary_column layout, whose root is a lone TextView. The binding exposes that
 * view only through getRoot and has no child fields.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsatec.patient.R;

public final class ItemSecondaryColumnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds only the root, because the layout has no child views to resolve.
   */
  private ItemSecondaryColumnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_secondary_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryColumnBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, a null root would otherwise pass the cast and be stored, so it
    // is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemSecondaryColumnBinding((TextView) rootView);
  }
}

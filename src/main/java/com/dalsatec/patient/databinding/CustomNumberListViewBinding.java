/*
 * Wraps custom_number_list_view, whose only bound view is its root LinearLayout, exposed both
 * through getRoot and as the public field root. inflate creates the view detached, attaches it on
 * request and calls bind. bind does no child lookups, so it fails only on a null root or one that
 * is not a LinearLayout.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsatec.patient.R;

public final class CustomNumberListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private CustomNumberListViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNumberListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNumberListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so its own root is returned and bound; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.custom_number_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNumberListViewBinding bind(@NonNull View rootView) {
    // This check is needed because a null rootView would pass the cast without error and yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView end up as the same object, so callers may use either.
    LinearLayout root = (LinearLayout) rootView;

    return new CustomNumberListViewBinding((LinearLayout) rootView, root);
  }
}

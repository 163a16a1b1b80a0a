/*
 * Wraps R.layout.layout_tv_step, whose root is itself a TextView with no bound children, so the
 * binding holds just that one view and bind needs no ID lookups.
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

public final class LayoutTvStepBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTvStepBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the addView below attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tv_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvStepBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, so a null argument fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new LayoutTvStepBinding((TextView) rootView);
  }
}

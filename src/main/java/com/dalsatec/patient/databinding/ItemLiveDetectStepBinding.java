/*
 * Binds the item_live_detect_step layout, whose root is itself a TextView with no children.
 * tvStep1 and getRoot refer to that same view. inflate creates the view and bind wraps it.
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

public final class ItemLiveDetectStepBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStep1;

  /**
   * Both arguments are the same object, since the step label is the root view.
   */
  private ItemLiveDetectStepBinding(@NonNull TextView rootView, @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetectStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetectStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_live_detect_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetectStepBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail on a null root, and casting null succeeds. This
    // explicit check therefore stops bind from returning a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvStep1 = (TextView) rootView;

    return new ItemLiveDetectStepBinding((TextView) rootView, tvStep1);
  }
}

/*
 * Binds the item_medical_remind_time layout, whose root is a single TextView with no children. The
 * time field and getRoot both return that same view. inflate creates the view and bind wraps it.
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

public final class ItemMedicalRemindTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView time;

  /**
   * time and rootView receive the same object, because the label is the root.
   */
  private ItemMedicalRemindTimeBinding(@NonNull TextView rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRemindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRemindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_medical_remind_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRemindTimeBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding with null fields, so a null root is
    // rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView time = (TextView) rootView;

    return new ItemMedicalRemindTimeBinding((TextView) rootView, time);
  }
}

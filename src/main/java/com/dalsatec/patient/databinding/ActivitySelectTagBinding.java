/*
 * Binds the activity_select_tag layout to a ChipGroup and two TextViews: bind looks up button_ok,
 * chip_group and tv_skip by id in that order and passes them to the private constructor only when
 * all three exist, and both inflate methods end in bind. The fields are final and set once, and a
 * layout without one of the ids makes bind throw a NullPointerException naming the first one
 * missing.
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
 * Views of layout activity_select_tag. The root must be a LinearLayout.
 */
public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView tvSkip;

  private ActivitySelectTagBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOk,
      @NonNull ChipGroup chipGroup, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.chipGroup = chipGroup;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachToParent true adds it to
    // parent below and then needs parent non-null.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySelectTagBinding((LinearLayout) rootView, buttonOk, chipGroup, tvSkip);
    }
    // Example: with chip_group absent, button_ok is found, id becomes R.id.chip_group, the break
    // jumps here and tv_skip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

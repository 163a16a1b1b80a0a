/*
 * Binds a dialog layout to its LinearLayout root and four required text views: an add button, the
 * content, a skip action and the title. Both inflate overloads end in bind. bind finds each child
 * by id in a fixed order and constructs the binding only when all four exist. On the first missing
 * id it throws NullPointerException with that id's resource name.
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

/**
 * Views of layout dialog_patient_check_in. The root must be a LinearLayout.
 */
public final class DialogPatientCheckInBinding implements ViewBinding {
  /**
   * The layout root, kept private so that getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private DialogPatientCheckInBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAdd,
      @NonNull TextView tvContent, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and its XML layout parameters are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives fitting layout parameters and returns the new root itself,
    // which bind needs; addView then attaches it when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_patient_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientCheckInBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches only below the root and returns null if the root is not a
      // ViewGroup, so such a root fails here with button_add named.
      id = R.id.button_add;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups, so a root of another type
      // throws ClassCastException here.
      return new DialogPatientCheckInBinding((LinearLayout) rootView, buttonAdd, tvContent, tvSkip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

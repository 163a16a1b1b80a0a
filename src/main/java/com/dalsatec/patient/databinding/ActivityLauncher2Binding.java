/*
 * Binds the activity_launcher2 layout: a FrameLayout root, an image, three ConstraintLayout
 * sections and a RelativeLayout. The clRoot field is not looked up by id; it is the root view
 * itself, so rootView and clRoot always refer to the same object. inflate hands the new tree to
 * bind, which checks five ids in order and throws an exception naming the first one that is
 * missing.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ActivityLauncher2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind sets it from the cast root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout layoutDoctor;

  @NonNull
  public final ConstraintLayout layoutDoctorDay;

  @NonNull
  public final ConstraintLayout layoutPatient;

  @NonNull
  public final RelativeLayout relativeLayout3;

  private ActivityLauncher2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout layoutDoctor,
      @NonNull ConstraintLayout layoutDoctorDay, @NonNull ConstraintLayout layoutPatient,
      @NonNull RelativeLayout relativeLayout3) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageView10 = imageView10;
    this.layoutDoctor = layoutDoctor;
    this.layoutDoctorDay = layoutDoctorDay;
    this.layoutPatient = layoutPatient;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncher2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncher2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException before any id is
      // checked.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layout_doctor;
      ConstraintLayout layoutDoctor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctor == null) {
        break missingId;
      }

      id = R.id.layout_doctor_day;
      ConstraintLayout layoutDoctorDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorDay == null) {
        break missingId;
      }

      id = R.id.layout_patient;
      ConstraintLayout layoutPatient = ViewBindings.findChildViewById(rootView, id);
      if (layoutPatient == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      return new ActivityLauncher2Binding((FrameLayout) rootView, clRoot, imageView10, layoutDoctor,
          layoutDoctorDay, layoutPatient, relativeLayout3);
    }
    // id still holds the last attempted lookup, for example R.id.layout_patient if that section is
    // absent, and is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

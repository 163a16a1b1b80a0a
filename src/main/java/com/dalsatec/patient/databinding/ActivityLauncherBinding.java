/*
 * Binds the activity_launcher layout with the same fields and lookup order as
 * ActivityLauncher2Binding: a FrameLayout root, an image, three ConstraintLayout sections and a
 * RelativeLayout. The clRoot field is the root itself rather than a child found by id. inflate
 * creates the tree, and bind resolves the five remaining ids in order, creating the binding only
 * when all of them are found.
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

public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as clRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot,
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
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the caller's flag alone decides attaching; parent, when given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The five lookups run imageView10, layout_doctor, layout_doctor_day, layout_patient,
    // relativeLayout3. A break on any of them leaves its id in id and skips the ones after it.
    missingId: {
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

      // clRoot and the first argument are the same view, cast once more here.
      return new ActivityLauncherBinding((FrameLayout) rootView, clRoot, imageView10, layoutDoctor,
          layoutDoctorDay, layoutPatient, relativeLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, such as package:id/layout_doctor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

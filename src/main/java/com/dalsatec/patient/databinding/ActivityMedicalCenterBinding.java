/*
 * Binds the activity_medical_center layout to a FragmentContainerView and an ImageView: inflate
 * creates the tree, bind finds both by id, circle_center first, and only then calls the private
 * constructor that sets the final fields once. A layout lacking either id makes bind throw a
 * NullPointerException naming that id, so no binding holds a null view.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout activity_medical_center. The root must be a LinearLayout.
 */
public final class ActivityMedicalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView circleCenter;

  @NonNull
  public final ImageView ivBack;

  private ActivityMedicalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView circleCenter, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.circleCenter = circleCenter;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only lends layout params, and attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_medical_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalCenterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.circle_center;
      FragmentContainerView circleCenter = ViewBindings.findChildViewById(rootView, id);
      if (circleCenter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both views found; the cast throws ClassCastException if the root is some other type.
      return new ActivityMedicalCenterBinding((LinearLayout) rootView, circleCenter, ivBack);
    }
    // If circle_center is missing, id still holds its value from the first lookup, so the message
    // names circle_center and iv_back is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

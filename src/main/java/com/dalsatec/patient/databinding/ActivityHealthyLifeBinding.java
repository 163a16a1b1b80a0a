/*
 * Binds the activity_healthy_life layout, exposing its fragment container and back image as final
 * fields. inflate builds the view tree and hands it to bind, which checks each required id and
 * only then creates the binding. bind also works on a root inflated elsewhere.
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

public final class ActivityHealthyLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView circleCenter;

  @NonNull
  public final ImageView ivBack;

  private ActivityHealthyLifeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHealthyLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthyLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_healthy_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthyLifeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // circle_center is checked before iv_back, so if both are absent only circle_center appears in
    // the exception.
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

      // The LinearLayout cast comes after both lookups succeed; a root of another type fails here
      // with ClassCastException.
      return new ActivityHealthyLifeBinding((LinearLayout) rootView, circleCenter, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to R.layout.layout_item_doctor_under_review, a ConstraintLayout root with an
 * ImageView icAuthDoctor and a TextView tvAuth. It shares these child IDs and the root type with
 * the auth and un-auth item bindings, differing only in the layout it inflates. inflate creates
 * the tree and delegates to bind. bind resolves both children in order and throws, naming the
 * first absent ID, if one is missing.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class LayoutItemDoctorUnderReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAuthDoctor;

  @NonNull
  public final TextView tvAuth;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private LayoutItemDoctorUnderReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAuthDoctor, @NonNull TextView tvAuth) {
    this.rootView = rootView;
    this.icAuthDoctor = icAuthDoctor;
    this.tvAuth = tvAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDoctorUnderReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDoctorUnderReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the explicit addView does it only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_doctor_under_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDoctorUnderReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks with id still set to that view's ID, which the error path after the
    // block reads.
    missingId: {
      id = R.id.icAuthDoctor;
      ImageView icAuthDoctor = ViewBindings.findChildViewById(rootView, id);
      if (icAuthDoctor == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires the root to be a ConstraintLayout.
      return new LayoutItemDoctorUnderReviewBinding((ConstraintLayout) rootView, icAuthDoctor,
          tvAuth);
    }
    // getResourceName gives the package:id/entry form of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.layout_item_doctor_un_auth, whose ConstraintLayout root contains an ImageView
 * icAuthDoctor and a TextView tvAuth. These are the same child IDs and root type as in the
 * layout_item_auth binding, but this class inflates a different layout resource. Both inflate
 * overloads pass the new root to bind, which checks each child in turn and throws with the missing
 * child's resource name instead of returning a partial binding.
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

public final class LayoutItemDoctorUnAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAuthDoctor;

  @NonNull
  public final TextView tvAuth;

  /**
   * Private; construction goes through bind, so every field is a found, non-null view.
   */
  private LayoutItemDoctorUnAuthBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemDoctorUnAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDoctorUnAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attachment is left to the
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_doctor_un_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDoctorUnAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // If icAuthDoctor is missing, id stays R.id.icAuthDoctor and tvAuth is never searched.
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

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutItemDoctorUnAuthBinding((ConstraintLayout) rootView, icAuthDoctor, tvAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

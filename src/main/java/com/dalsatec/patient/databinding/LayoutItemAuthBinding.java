/*
 * Wraps R.layout.layout_item_auth, a ConstraintLayout root holding an ImageView icAuthDoctor and a
 * TextView tvAuth. Instances come from either inflate overload, which inflates and then calls
 * bind, or from bind on an existing root. bind looks up both children in order and throws, naming
 * the first missing ID, before any object is built.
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

public final class LayoutItemAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAuthDoctor;

  @NonNull
  public final TextView tvAuth;

  /**
   * Private; bind supplies already-checked, non-null views.
   */
  private LayoutItemAuthBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent;
    // addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, so a layout lacking both views reports icAuthDoctor.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemAuthBinding((ConstraintLayout) rootView, icAuthDoctor, tvAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

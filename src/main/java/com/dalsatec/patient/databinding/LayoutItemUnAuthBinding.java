/*
 * Wraps R.layout.layout_item_un_auth, a ConstraintLayout root with a single bound child, the
 * ImageView imageView16. Both inflate overloads inflate the layout and pass its root to bind. bind
 * requires that one child to exist and throws, naming its ID, when it does not.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class LayoutItemUnAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView16;

  /**
   * Private; bind constructs instances once imageView16 has been found.
   */
  private LayoutItemUnAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView16) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUnAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUnAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_un_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUnAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // With one required child there is only one way to fail, and the message then always names
    // imageView16.
    missingId: {
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutItemUnAuthBinding((ConstraintLayout) rootView, imageView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

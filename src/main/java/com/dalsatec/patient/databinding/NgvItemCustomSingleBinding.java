/*
 * Gives typed access to the ngv_item_custom_single layout, a RelativeLayout root holding one
 * ImageView. Inflation always goes through bind, which finds the ImageView, casts the root and
 * wraps both. If the ImageView is absent, bind throws a NullPointerException carrying the id's
 * resource name.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class NgvItemCustomSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  private NgvItemCustomSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgvItemCustomSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgvItemCustomSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ngv_item_custom_single, parent, false);
    if (attachToParent) {
      // The view was inflated detached, so it is added here only on request; with attachToParent
      // true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgvItemCustomSingleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only a layout whose root is a RelativeLayout passes this cast; another root type throws
      // ClassCastException after the ImageView was found.
      return new NgvItemCustomSingleBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

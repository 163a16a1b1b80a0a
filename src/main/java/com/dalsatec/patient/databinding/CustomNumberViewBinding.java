/*
 * Holds custom_number_view's root RelativeLayout and its required TextView, tvNumber. Both inflate
 * overloads inflate the layout without attaching, add it to parent only when asked, then call
 * bind. bind looks up the child by ID and either builds the holder or throws with the missing ID's
 * name.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class CustomNumberViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumber;

  private CustomNumberViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because of the false flag, the inflater does not attach the view, and parent may be null.
    View root = inflater.inflate(R.layout.custom_number_view, parent, false);
    if (attachToParent) {
      // This is the only point where the view is attached; a null parent with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNumberViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the constructor and lands on the throw, with id set to
    // R.id.tv_number.
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new CustomNumberViewBinding((RelativeLayout) rootView, tvNumber);
    }
    // The ID is mapped back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

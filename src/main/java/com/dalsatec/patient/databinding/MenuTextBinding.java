/*
 * Wraps R.layout.menu_text, a layout consisting of a single TextView root with no child views, so
 * bind only null-checks and casts that root.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsatec.patient.R;

public final class MenuTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MenuTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the addView below attaches on request, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTextBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks, and the message
    // names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new MenuTextBinding((TextView) rootView);
  }
}

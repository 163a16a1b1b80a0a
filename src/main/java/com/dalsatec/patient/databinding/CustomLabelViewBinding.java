/*
 * Holds the root RelativeLayout of custom_label_view and its one required TextView, tvAllDairy.
 * Both inflate overloads inflate the layout without attaching it, attach it only when asked, and
 * then call bind. bind resolves the child by ID and throws a NullPointerException naming the ID
 * when the child is absent.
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

public final class CustomLabelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAllDairy;

  private CustomLabelViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAllDairy) {
    this.rootView = rootView;
    this.tvAllDairy = tvAllDairy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent can be null or used only
    // for layout params.
    View root = inflater.inflate(R.layout.custom_label_view, parent, false);
    if (attachToParent) {
      // This is the only place the view joins parent; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLabelViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id set to the
    // ID that was missing.
    missingId: {
      id = R.id.tv_all_dairy;
      TextView tvAllDairy = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDairy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new CustomLabelViewBinding((RelativeLayout) rootView, tvAllDairy);
    }
    // The missing ID is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

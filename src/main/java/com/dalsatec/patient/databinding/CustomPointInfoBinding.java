/*
 * Binds custom_point_info, a layout that is always inflated straight into a caller's ViewGroup, to
 * its DotView and text view. inflate requires a parent, inflates the layout into it and then binds
 * against that parent. As a result, getRoot returns the parent itself rather than a view from the
 * layout, and the child lookups search the parent's subtree.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.dalsatec.patient.view.DotView;

public final class CustomPointInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DotView imgDot;

  @NonNull
  public final TextView tvText;

  private CustomPointInfoBinding(@NonNull View rootView, @NonNull DotView imgDot,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a named
    // NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent rather
    // than the inflated view is passed to bind.
    inflater.inflate(R.layout.custom_point_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPointInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_dot first, then tv_text; the first miss breaks out with id still naming
    // the missing view.
    missingId: {
      id = R.id.img_dot;
      DotView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // No cast is made, so rootView may be any View, matching the plain View type of the field.
      return new CustomPointInfoBinding(rootView, imgDot, tvText);
    }
    // The missing ID's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the custom_flow_target_item layout: the root FrameLayout and one required
 * TextView. Both inflate overloads inflate the layout detached, attach it to parent only on
 * request, and then hand the root to bind. Because every instance goes through bind, each one
 * fails the same way when the child view is absent.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class CustomFlowTargetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FrameLayout layout;

  private CustomFlowTargetItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemName,
      @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlowTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlowTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout params; when
    // attachToParent is true, the view is added by hand just below.
    View root = inflater.inflate(R.layout.custom_flow_target_item, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlowTargetItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID that was not
    // found, so the code after the block can name it in the error.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // layout is the root itself cast to FrameLayout, not a separate child, so layout and
      // getRoot() return the same object.
      FrameLayout layout = (FrameLayout) rootView;

      return new CustomFlowTargetItemBinding((FrameLayout) rootView, itemName, layout);
    }
    // getResourceName gives the full entry name of the missing ID, which makes the exception
    // message precise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a FrameLayout to three required children: a delete image, a name
 * text and a RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each id in order and constructs the binding only if all three are found; otherwise it
 * throws, naming the first missing id.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout custom_flow_item. The root must be a FrameLayout.
 */
public final class CustomFlowItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type when it constructs the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout layout;

  private CustomFlowItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView itemName, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and keeps no XML layout parameters on its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the new root itself; the optional addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFlowItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No cast comes first here, so missing children are reported before a root of the wrong type
      // is detected.
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all three lookups succeeded; a root of
      // another type throws ClassCastException at this point.
      return new CustomFlowItemBinding((FrameLayout) rootView, imgDel, itemName, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

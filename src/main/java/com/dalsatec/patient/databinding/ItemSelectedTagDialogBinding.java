/*
 * Wraps one inflated item_selected_tag_dialog layout and holds typed references to its image, its
 * name text and its inner layout, so callers do not repeat view lookups. Both inflate overloads
 * end in bind, which finds each required child by id and then builds the binding through the
 * private constructor. A binding is produced only when every required view has been found;
 * otherwise bind throws, so the public fields never hold null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemSelectedTagDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RelativeLayout layout;

  private ItemSelectedTagDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTitle, @NonNull TextView itemName, @NonNull RelativeLayout itemRoot,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.itemName = itemName;
    this.itemRoot = itemRoot;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment separate, while
    // the parent still supplies layout params during inflation. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_selected_tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTagDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemRoot is the root view itself, so it needs no lookup and is never reported missing. The
      // cast fails if the layout root is not a RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ItemSelectedTagDialogBinding((RelativeLayout) rootView, imgTitle, itemName,
          itemRoot, layout);
    }
    // Turns the last id tried into its resource name for the message. For example, if img_title is
    // found but item_name is missing, the message names item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated item_selected_tag_item layout and exposes its close icon, name text and inner
 * layout as final fields. The inflate overloads load the layout and hand the root to bind, which
 * checks the required children in order and passes them to the private constructor. Because bind
 * throws on the first missing child, a returned binding always carries non-null views, and getRoot
 * returns the same RelativeLayout it was built from.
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

public final class ItemSelectedTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RelativeLayout layout;

  private ItemSelectedTagItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView itemName, @NonNull RelativeLayout itemRoot,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgClose = imgClose;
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
  public static ItemSelectedTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the view is added only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_selected_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemRoot is the root cast to RelativeLayout rather than a view found by id, so it is never
      // named in the missing-view error.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ItemSelectedTagItemBinding((RelativeLayout) rootView, imgClose, itemName, itemRoot,
          layout);
    }
    // The message names the first missing view in the lookup order img_close, item_name, layout.
    // For example, if only layout is absent, the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_image_group_item layout, a ConstraintLayout root holding one image and one type
 * label. The inflate overloads create the view tree and delegate to bind, which checks that both
 * children exist before building the immutable binding.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemImageGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvType;

  private ItemImageGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItem,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only on request, so the return value is always the
    // item's own root. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGroupItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Lookups run in order: img_item first, then tv_type. If both are absent, the error names
    // img_item, because the search stops at the first miss.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemImageGroupItemBinding((ConstraintLayout) rootView, imgItem, tvType);
    }
    // Reports the missing child by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

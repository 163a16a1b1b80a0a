/*
 * Binds the item_update_info layout, pairing an ImageView and an info TextView under a
 * ConstraintLayout root. The inflate overloads build the tree, and bind confirms that both
 * children exist before constructing the binding. A missing child raises a NullPointerException
 * that names its id.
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

public final class ItemUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView tvInfo;

  private ItemUpdateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used for layout params; the root is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView14;
      // imageView14 is checked first; if it is absent, tv_info is never looked up.
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which matches the return type of
      // getRoot.
      return new ItemUpdateInfoBinding((ConstraintLayout) rootView, imageView14, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every public field is non-null
    // whenever bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_label_more layout, a ConstraintLayout root with an add icon and a label text.
 * inflate builds the tree and hands it to bind, which checks both children before constructing the
 * binding.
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

public final class ItemLabelMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView labelAdd;

  @NonNull
  public final TextView labelText;

  private ItemLabelMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView labelAdd,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelAdd = labelAdd;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, so inflate
    // always returns this item's root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_label_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // label_add is checked before label_text, so if both are absent, the error reports label_add,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.label_add;
      ImageView labelAdd = ViewBindings.findChildViewById(rootView, id);
      if (labelAdd == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemLabelMoreBinding((ConstraintLayout) rootView, labelAdd, labelText);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_label_mine layout, a ConstraintLayout root holding a close icon and a label text.
 * inflate creates the tree and calls bind, which confirms that both children exist before building
 * the binding with final references to them.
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

public final class ItemLabelMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView labelClose;

  @NonNull
  public final TextView labelText;

  private ItemLabelMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView labelClose,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelClose = labelClose;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request, so the returned binding always wraps this
    // item's root. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.item_label_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // label_close is checked before label_text, so if both are missing, the error names
    // label_close.
    missingId: {
      id = R.id.label_close;
      ImageView labelClose = ViewBindings.findChildViewById(rootView, id);
      if (labelClose == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemLabelMineBinding((ConstraintLayout) rootView, labelClose, labelText);
    }
    // Converts the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

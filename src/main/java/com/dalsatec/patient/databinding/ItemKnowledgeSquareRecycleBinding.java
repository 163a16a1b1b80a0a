/*
 * Binds the item_knowledge_square_recycle layout, a ConstraintLayout root with a RelativeLayout
 * container, a Material ShapeableImageView and a title label. Inflation and binding are separate
 * steps, and inflate always finishes by calling bind. bind resolves the three children in a fixed
 * order and throws on the first one that is missing. Callers read the public final fields and
 * never look up views themselves.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;

public final class ItemKnowledgeSquareRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a RelativeLayout that is found under the id QMUILinearLayout.
   */
  @NonNull
  public final RelativeLayout QMUILinearLayout;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  private ItemKnowledgeSquareRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout QMUILinearLayout, @NonNull ShapeableImageView itemImage,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.QMUILinearLayout = QMUILinearLayout;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeSquareRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeSquareRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item's own root comes back, then adds it to parent only
    // when attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_knowledge_square_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeSquareRecycleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // Checks QMUILinearLayout, then item_image, then item_title. If both the image and the title
    // are missing, the error reports item_image, since that check comes first.
    missingId: {
      id = R.id.QMUILinearLayout;
      RelativeLayout QMUILinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (QMUILinearLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type fails with ClassCastException.
      return new ItemKnowledgeSquareRecycleBinding((ConstraintLayout) rootView, QMUILinearLayout,
          itemImage, itemTitle);
    }
    // Builds the error text from the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_selected_tab_recycle layout: a RelativeLayout root holding add and delete icons,
 * a name label, and a QMUI library QMUIRelativeLayout. inflate builds the tree and passes it to
 * bind, which resolves the four children in order and throws on the first one missing. Otherwise
 * it returns a binding whose final fields stay tied to that tree.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemSelectedTabRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView itemName;

  /**
   * A QMUIRelativeLayout from the QMUI library, looked up under the id layout.
   */
  @NonNull
  public final QMUIRelativeLayout layout;

  private ItemSelectedTabRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDel, @NonNull TextView itemName,
      @NonNull QMUIRelativeLayout layout) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgDel = imgDel;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTabRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTabRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is this item's, then adds it to parent only if
    // attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_selected_tab_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTabRecycleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // The order is img_add, img_del, item_name, layout. If both icons are missing, the error names
    // img_add, because that lookup fails first.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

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
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // All four children were found. The cast requires a RelativeLayout root, or it throws
      // ClassCastException.
      return new ItemSelectedTabRecycleBinding((RelativeLayout) rootView, imgAdd, imgDel, itemName,
          layout);
    }
    // Reports the first missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

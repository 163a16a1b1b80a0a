/*
 * Holds the views of custom_tag_item: a root RelativeLayout, a name TextView and a
 * QMUIRelativeLayout from the QMUI library. inflate creates the tree detached, attaches it when
 * asked and passes it to bind. bind resolves both children by ID in order and builds the holder,
 * or throws a NullPointerException naming the first ID not found.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class CustomTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final QMUIRelativeLayout layout;

  private CustomTagItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName,
      @NonNull QMUIRelativeLayout layout) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own RelativeLayout root comes back and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custom_tag_item, parent, false);
    if (attachToParent) {
      // The view is added to parent by hand; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup so that, on a miss, the break leaves the ID to
    // report.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Here layout is a child found by ID, not the root as in the tab-item bindings. The view
      // with that ID must be a QMUIRelativeLayout, or the assignment fails with
      // ClassCastException.
      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new CustomTagItemBinding((RelativeLayout) rootView, itemName, layout);
    }
    // The unresolved ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

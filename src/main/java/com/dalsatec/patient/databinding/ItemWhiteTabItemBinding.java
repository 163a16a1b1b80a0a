/*
 * Holds the views of R.layout.item_white_tab_item: a ConstraintLayout root with an ImageFilterView
 * indicator and a title TextView. Both inflate overloads create the layout and hand its root to
 * bind. bind finds both children by ID and builds the object only when both exist; otherwise it
 * throws with the name of the missing ID.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemWhiteTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView customIndicator;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private; bind is the only caller, and it has already checked both children for null.
   */
  private ItemWhiteTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView customIndicator, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching happens in the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_white_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The indicator is looked up before the title, so if both are missing the error names
    // custom_indicator.
    missingId: {
      id = R.id.custom_indicator;
      ImageFilterView customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemWhiteTabItemBinding((ConstraintLayout) rootView, customIndicator, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

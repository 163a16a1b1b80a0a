/*
 * Binds R.layout.item_white_topic_tab_item, whose ConstraintLayout root holds an ImageFilterView
 * indicator and a title TextView. It uses the same child IDs, custom_indicator and tvItemTitle, as
 * the white tab item binding. Callers get an instance from either inflate overload or from bind on
 * an existing root. bind verifies both children before construction and throws, naming the first
 * absent ID, if either is missing.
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

public final class ItemWhiteTopicTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView customIndicator;

  @NonNull
  public final TextView tvItemTitle;

  private ItemWhiteTopicTabItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWhiteTopicTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: with no parent, the root has no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteTopicTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to create layout params; the view is attached just below, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_white_topic_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteTopicTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // If custom_indicator is found but tvItemTitle is not, id has already been overwritten with
    // R.id.tvItemTitle before the break, so the message names the title view.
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

      return new ItemWhiteTopicTabItemBinding((ConstraintLayout) rootView, customIndicator,
          tvItemTitle);
    }
    // Reached only through a break, and each break follows an assignment to id, so id always names
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

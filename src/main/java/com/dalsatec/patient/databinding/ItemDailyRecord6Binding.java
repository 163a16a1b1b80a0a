/*
 * Gives typed access to the item_daily_record_6 layout: a LinearLayout root with a
 * ShapeableImageView and three TextViews. inflate builds the tree and defers to bind. bind
 * resolves each child by id in a fixed order and throws on the first one missing instead of
 * returning a partial binding.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalsatec.patient.R;

public final class ItemDailyRecord6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ShapeableImageView imgFolder;
  @NonNull
  public final TextView tvDetail;
  @NonNull
  public final TextView tvSummary1;
  @NonNull
  public final TextView tvTitle;

  private ItemDailyRecord6Binding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgFolder, @NonNull TextView tvDetail,
      @NonNull TextView tvSummary1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.tvDetail = tvDetail;
    this.tvSummary1 = tvSummary1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ItemDailyRecord6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRecord6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_daily_record_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecord6Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_folder;
      // findChildViewById is generic, so a view under img_folder that is not a ShapeableImageView
      // makes this assignment throw ClassCastException instead of giving null.
      ShapeableImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_summary1;
      TextView tvSummary1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDailyRecord6Binding((LinearLayout) rootView, imgFolder, tvDetail, tvSummary1,
          tvTitle);
    }
    // Reached only by break, so id is the lookup that failed; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

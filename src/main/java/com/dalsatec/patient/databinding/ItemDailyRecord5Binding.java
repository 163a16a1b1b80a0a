/*
 * Gives typed access to the views of the item_daily_record_5 layout, a LinearLayout root holding
 * one ImageFilterView and four TextViews. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each child by id and is the only caller of the private constructor, so an
 * instance exists only once every child has been found.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemDailyRecord5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageFilterView imgCover;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvDetail;
  @NonNull
  public final TextView tvTimeTwo;
  @NonNull
  public final TextView tvTitle;

  private ItemDailyRecord5Binding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgCover, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvTimeTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTimeTwo = tvTimeTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRecord5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams from the root's layout attributes,
    // so whoever adds this root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRecord5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, while a non-null parent still
    // supplies LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_daily_record_5, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecord5Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_two;
      TextView tvTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a LinearLayout.
      return new ItemDailyRecord5Binding((LinearLayout) rootView, imgCover, tvContent, tvDetail,
          tvTimeTwo, tvTitle);
    }
    // id still names the first failed lookup: with img_cover and tv_content found but tv_detail
    // absent, the message ends with the resource name of tv_detail, in package:id/tv_detail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

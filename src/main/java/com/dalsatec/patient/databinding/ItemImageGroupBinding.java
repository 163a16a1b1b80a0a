/*
 * Gives typed access to the item_image_group layout: a LinearLayout root plus an arrow image, two
 * container layouts, a RecyclerView and a date label. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child by id and then constructs the instance. bind can
 * also be called on a view that was inflated elsewhere. Every field is final and set once, so an
 * instance always points at one fixed view tree.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemImageGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final RelativeLayout layoutItems;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * all five children are non-null.
   */
  private ItemImageGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout layoutGroup, @NonNull RelativeLayout layoutItems,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutGroup = layoutGroup;
    this.layoutItems = layoutItems;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the result is this
    // layout's own root and not the parent. The root is then added by hand. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // A failed lookup breaks out of this labelled block to the error code below, with id still set
    // to the missing child. Reaching the return means all five children were found.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_group;
      ConstraintLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_items;
      RelativeLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemImageGroupBinding((LinearLayout) rootView, imgArrow, layoutGroup, layoutItems,
          recyclerView, tvDate);
    }
    // Turns the numeric id into its resource name, for example the tv_date entry when that view is
    // absent, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_daily_record_child_recycle layout: a LinearLayout root with six
 * LinearLayouts named layoutOne to layoutSix, a ConstraintLayout, an ImageView and two TextViews.
 * inflate builds the tree and passes it to bind, which finds each of the ten children by id before
 * calling the private constructor. Every field is therefore set and non-null once a binding
 * exists. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemDailyRecordChildRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain ImageView, so any ImageView subclass under the checkbox id satisfies bind.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows the field names alphabetically, not the numbers: five, four, one, six,
   * three, two. The six share one type, so a swapped argument in the positional call from bind
   * would still compile.
   */
  private ItemDailyRecordChildRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout layoutCheck,
      @NonNull LinearLayout layoutFive, @NonNull LinearLayout layoutFour,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutSix,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo, @NonNull TextView tvCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layoutCheck = layoutCheck;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRecordChildRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRecordChildRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_record_child_recycle, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecordChildRecycleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layout_check;
      ConstraintLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order, so if both layout_one and layout_two are
      // missing the message reports layout_one, since it is checked third and layout_two last of
      // the six.
      id = R.id.layout_five;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_six;
      LinearLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemDailyRecordChildRecycleBinding((LinearLayout) rootView, checkbox, layoutCheck,
          layoutFive, layoutFour, layoutOne, layoutSix, layoutThree, layoutTwo, tvCheck, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, for example ending in id/tv_check
    // when only tv_check was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_drug_plan_edit layout, whose LinearLayout root holds two images, a LinearLayout
 * and three text views. Three of its ids end in 1, so they are separate ids from iv_is_drug,
 * layout_check and tv_is_drug used by ItemDrugPlanDialogBinding, while tv_drug_name is shared with
 * it. inflate builds the tree, and bind resolves the six children in order, returning the binding
 * or throwing for the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemDrugPlanEditBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageView ivIsDrug1;

  @NonNull
  public final LinearLayout layoutCheck1;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugUnit;

  @NonNull
  public final TextView tvIsDrug1;

  private ItemDrugPlanEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMark,
      @NonNull ImageView ivIsDrug1, @NonNull LinearLayout layoutCheck1,
      @NonNull TextView tvDrugName, @NonNull TextView tvDrugUnit, @NonNull TextView tvIsDrug1) {
    this.rootView = rootView;
    this.imgMark = imgMark;
    this.ivIsDrug1 = ivIsDrug1;
    this.layoutCheck1 = layoutCheck1;
    this.tvDrugName = tvDrugName;
    this.tvDrugUnit = tvDrugUnit;
    this.tvIsDrug1 = tvIsDrug1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is involved, nothing is attached,
    // and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the return value the root itself; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_drug_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugPlanEditBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order; the first null breaks out with id holding that view's
    // id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.iv_is_drug1;
      ImageView ivIsDrug1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDrug1 == null) {
        break missingId;
      }

      id = R.id.layout_check1;
      LinearLayout layoutCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_drug_unit;
      TextView tvDrugUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugUnit == null) {
        break missingId;
      }

      id = R.id.tv_is_drug1;
      TextView tvIsDrug1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug1 == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemDrugPlanEditBinding((LinearLayout) rootView, imgMark, ivIsDrug1, layoutCheck1,
          tvDrugName, tvDrugUnit, tvIsDrug1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_drug_plan_item layout, a LinearLayout root with three LinearLayout groups and
 * five text views. The one-argument inflate delegates to the three-argument one, which inflates
 * the resource, adds it to a parent when asked, and passes the root to bind. bind resolves all
 * eight children by id in a fixed order and returns a binding only when each is present; otherwise
 * it throws a NullPointerException that names the first missing id.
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

import com.dalsatec.patient.R;

public final class ItemDrugPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a lookup that bind has
   * already null-checked, so holders can read them without null checks.
   */
  @NonNull
  public final LinearLayout layoutAttention;

  @NonNull
  public final LinearLayout layoutDrugExtra;

  @NonNull
  public final LinearLayout layoutTaboo;

  @NonNull
  public final TextView tvDrugAttention;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugTaboo;

  @NonNull
  public final TextView tvDrugUnit;

  @NonNull
  public final TextView tvIsDrug;

  /**
   * Private, and its parameter order must match the argument list in bind's return, since all nine
   * arguments share few distinct types and a swap would still compile.
   */
  private ItemDrugPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAttention, @NonNull LinearLayout layoutDrugExtra,
      @NonNull LinearLayout layoutTaboo, @NonNull TextView tvDrugAttention,
      @NonNull TextView tvDrugName, @NonNull TextView tvDrugTaboo, @NonNull TextView tvDrugUnit,
      @NonNull TextView tvIsDrug) {
    this.rootView = rootView;
    this.layoutAttention = layoutAttention;
    this.layoutDrugExtra = layoutDrugExtra;
    this.layoutTaboo = layoutTaboo;
    this.tvDrugAttention = tvDrugAttention;
    this.tvDrugName = tvDrugName;
    this.tvDrugTaboo = tvDrugTaboo;
    this.tvDrugUnit = tvDrugUnit;
    this.tvIsDrug = tvIsDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given container layout params nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drug_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layout_attention, layout_drug_extra, layout_taboo, then the five text views;
    // if layout_taboo and tv_is_drug are both missing, the message names layout_taboo.
    missingId: {
      id = R.id.layout_attention;
      LinearLayout layoutAttention = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttention == null) {
        break missingId;
      }

      id = R.id.layout_drug_extra;
      LinearLayout layoutDrugExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugExtra == null) {
        break missingId;
      }

      id = R.id.layout_taboo;
      LinearLayout layoutTaboo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaboo == null) {
        break missingId;
      }

      id = R.id.tv_drug_attention;
      TextView tvDrugAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugAttention == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_drug_taboo;
      TextView tvDrugTaboo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugTaboo == null) {
        break missingId;
      }

      id = R.id.tv_drug_unit;
      TextView tvDrugUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugUnit == null) {
        break missingId;
      }

      id = R.id.tv_is_drug;
      TextView tvIsDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug == null) {
        break missingId;
      }

      return new ItemDrugPlanItemBinding((LinearLayout) rootView, layoutAttention, layoutDrugExtra,
          layoutTaboo, tvDrugAttention, tvDrugName, tvDrugTaboo, tvDrugUnit, tvIsDrug);
    }
    // getResourceName gives the full package:type/entry name for the failed id; an id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

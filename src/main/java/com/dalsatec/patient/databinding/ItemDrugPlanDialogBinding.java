/*
 * Binds the item_drug_plan_dialog layout: a RelativeLayout root holding an image, a LinearLayout
 * and two text views. Both inflate overloads create the view tree from that resource and delegate
 * to bind. bind looks up the four children by id in order and builds the binding only when all are
 * present; otherwise it throws with the name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemDrugPlanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsDrug;

  /**
   * If the view with R.id.layout_check is not a LinearLayout, the typed lookup in bind throws
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvIsDrug;

  /**
   * Private so the only way in is bind, which has already proved each argument non-null.
   */
  private ItemDrugPlanDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsDrug,
      @NonNull LinearLayout layoutCheck, @NonNull TextView tvDrugName,
      @NonNull TextView tvIsDrug) {
    this.rootView = rootView;
    this.ivIsDrug = ivIsDrug;
    this.layoutCheck = layoutCheck;
    this.tvDrugName = tvDrugName;
    this.tvIsDrug = tvIsDrug;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugPlanDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; with tv_drug_name and tv_is_drug both absent, only tv_drug_name is reported.
    missingId: {
      id = R.id.iv_is_drug;
      ImageView ivIsDrug = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDrug == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_is_drug;
      TextView tvIsDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug == null) {
        break missingId;
      }

      return new ItemDrugPlanDialogBinding((RelativeLayout) rootView, ivIsDrug, layoutCheck,
          tvDrugName, tvIsDrug);
    }
    // Example message: "Missing required view with ID: com.dalsatec.patient:id/tv_is_drug".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; the caller receives this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

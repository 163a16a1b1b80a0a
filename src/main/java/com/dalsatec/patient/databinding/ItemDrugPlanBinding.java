/*
 * Binds the item_drug_plan layout, a RelativeLayout root with an indicator view and two text
 * views. inflate creates the tree, and bind resolves the three children by id in a fixed order,
 * either building the binding or throwing with the name of the first id it could not find.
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

public final class ItemDrugPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View: bind only checks that some view carries R.id.custom_indicator, whatever
   * its class.
   */
  @NonNull
  public final View customIndicator;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  private ItemDrugPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull View customIndicator, @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, which bind
    // requires; the manual addView attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_indicator;
      View customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ItemDrugPlanBinding((RelativeLayout) rootView, customIndicator, tvCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

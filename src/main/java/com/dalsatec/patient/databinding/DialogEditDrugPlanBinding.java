/*
 * Binds a dialog layout to typed references to nine required children: a close image, a check row
 * with its image and text, two RecyclerViews, two text views and a time text. inflate builds the
 * tree and passes its root to bind. bind checks the ids in a fixed order and throws on the first
 * one that is absent. A returned binding therefore has every field non-null and fixed, so the
 * dialog code can set adapters and text without checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout dialog_edit_drug_plan. The root must be a LinearLayout.
 */
public final class DialogEditDrugPlanBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; unlike some sibling bindings, no public field
   * aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivIsDrug1;

  @NonNull
  public final LinearLayout layoutCheck1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvFinishEmpty;

  @NonNull
  public final TextView tvIsDrug1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnFinishEmpty;

  /**
   * Private, and it is reached only after all nine lookups in bind have returned non-null views.
   */
  private DialogEditDrugPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivIsDrug1, @NonNull LinearLayout layoutCheck1,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvFinishEmpty, @NonNull TextView tvIsDrug1, @NonNull TextView tvTime,
      @NonNull TextView tvUnFinishEmpty) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivIsDrug1 = ivIsDrug1;
    this.layoutCheck1 = layoutCheck1;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvFinishEmpty = tvFinishEmpty;
    this.tvIsDrug1 = tvIsDrug1;
    this.tvTime = tvTime;
    this.tvUnFinishEmpty = tvUnFinishEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDrugPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root's XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDrugPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout parameters of the parent's type, and false keeps the returned
    // view as the layout root. Attaching with a null parent would throw NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_edit_drug_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDrugPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No cast of the root comes first, so every child is checked before a root of the wrong type
      // fails in the constructor call.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      // Each RecyclerView must be the androidx class; the generic result is cast on assignment, so
      // a view of another type under this id throws ClassCastException.
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_finish_empty;
      TextView tvFinishEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishEmpty == null) {
        break missingId;
      }

      id = R.id.tv_is_drug1;
      TextView tvIsDrug1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDrug1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last in the order: a missing tv_un_finish_empty is reported only if the eight earlier ids
      // were all found.
      id = R.id.tv_un_finish_empty;
      TextView tvUnFinishEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvUnFinishEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only here, after every child has been found.
      return new DialogEditDrugPlanBinding((LinearLayout) rootView, imgClose, ivIsDrug1,
          layoutCheck1, recyclerView1, recyclerView2, tvFinishEmpty, tvIsDrug1, tvTime,
          tvUnFinishEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

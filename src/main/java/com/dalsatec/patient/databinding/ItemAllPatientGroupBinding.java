/*
 * Binds the item_all_patient_group layout. inflate builds the view tree and hands it to bind,
 * which finds five required children by ID and wraps them together with the LinearLayout root. A
 * missing child stops the search and throws NullPointerException naming that ID. The recyclerView
 * field gives callers the list nested inside this item.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemAllPatientGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout layoutGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNumber;

  private ItemAllPatientGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout layoutGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvGroup, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutGroup = layoutGroup;
    this.recyclerView = recyclerView;
    this.tvGroup = tvGroup;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the root itself and never attaches it; a true
    // attachToParent adds the root to parent explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_patient_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPatientGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return to the throw below, with id set to the ID
    // that failed.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_group;
      RelativeLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All five views exist here; rootView is cast to LinearLayout, the type getRoot returns.
      return new ItemAllPatientGroupBinding((LinearLayout) rootView, imgArrow, layoutGroup,
          recyclerView, tvGroup, tvNumber);
    }
    // The error names the first missing ID in lookup order, img_arrow first and tv_number last;
    // for example, if only tv_number is absent, the message names tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

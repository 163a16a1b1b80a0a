/*
 * Binds the item_supplement_layout view tree and exposes an image container, a NineGridView and
 * three text views. Callers either call inflate, which loads the layout and passes the root to
 * bind, or call bind directly on a view they have already inflated. bind looks up five children in
 * a fixed order and builds the binding only when all five exist, so every public field is non-null
 * once the object is returned. No public field refers to the root; it is reachable only through
 * getRoot.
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

import me.simple.view.NineGridView;

public final class ItemSupplementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseDescription;

  private ItemSupplementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgLayout, @NonNull NineGridView nineGrid, @NonNull TextView title,
      @NonNull TextView tvDisease, @NonNull TextView tvDiseaseDescription) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.nineGrid = nineGrid;
    this.title = title;
    this.tvDisease = tvDisease;
    this.tvDiseaseDescription = tvDiseaseDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but passing false leaves the choice to attach to the caller. The
    // root must be a LinearLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.item_supplement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_layout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.nineGrid;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // a different class therefore throws ClassCastException instead of breaking out of the
      // block.
      NineGridView nineGrid = ViewBindings.findChildViewById(rootView, id);
      if (nineGrid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_disease_description;
      TextView tvDiseaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDescription == null) {
        break missingId;
      }

      return new ItemSupplementLayoutBinding((LinearLayout) rootView, imgLayout, nineGrid, title,
          tvDisease, tvDiseaseDescription);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, a missing
    // tv_disease is reported only after img_layout, nineGrid and title have all been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

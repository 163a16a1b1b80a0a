/*
 * Binds the item_target_group_recycle layout: a group label and a nested RecyclerView under a
 * LinearLayout root. The inflate overloads produce the view tree and pass it to bind, which
 * requires both children before it calls the private constructor. The binding only holds
 * references; it sets no adapter or text and leaves that to whoever uses the fields.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemTargetGroupRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listLayout;

  @NonNull
  public final TextView tvGroup;

  private ItemTargetGroupRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listLayout, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetGroupRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetGroupRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_target_group_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetGroupRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_layout;
      // The nested RecyclerView must exist; if it is absent, bind stops before it checks tv_group.
      RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new ItemTargetGroupRecycleBinding((LinearLayout) rootView, listLayout, tvGroup);
    }
    // Only two ids can appear in this message: list_layout, checked first, and then tv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_all_menu layout as public final fields: a LinearLayout root holding an image,
 * a RelativeLayout, three RecyclerViews and a text view. inflate creates the tree and passes it to
 * bind, which resolves all six children or throws. After that the fields never change, so each
 * view is resolved only once per binding.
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

public final class ActivityAllMenuBinding implements ViewBinding {
  /**
   * Kept private so the root is read through getRoot, whose return type is the concrete
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  private ActivityAllMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RecyclerView recycler3, @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches. The parent only shapes the root's layout
    // parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_all_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error code, with no flag variable needed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recycler3;
      RecyclerView recycler3 = ViewBindings.findChildViewById(rootView, id);
      if (recycler3 == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Six lookups have succeeded by this point, so every argument is non-null, as the @NonNull
      // marks on the fields require.
      return new ActivityAllMenuBinding((LinearLayout) rootView, ivBack, recycler1, recycler2,
          recycler3, rlTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the FrameLayout root of R.layout.item_workbench_common_function and its two children,
 * the ImageView iv_team and the TextView tv_team. Both inflate overloads end in bind, which
 * resolves the children in that order and returns a binding only when neither is missing. A
 * missing child makes bind throw a NullPointerException whose message carries that child's full
 * resource name.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemWorkbenchCommonFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  /**
   * Private; only bind constructs instances, after confirming both views are present.
   */
  private ItemWorkbenchCommonFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTeam, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that attaching stays under the addView below. That
    // call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_workbench_common_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchCommonFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The first lookup to return null ends the block, and later IDs are not searched.
    missingId: {
      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      return new ItemWorkbenchCommonFunctionBinding((FrameLayout) rootView, ivTeam, tvTeam);
    }
    // id still holds the ID whose lookup failed, for example R.id.tv_team when only the text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the image and text children of the item_doctor_my_function layout. inflate
 * builds the view tree from that resource and hands its root to bind, which resolves the children
 * by id and fails at once if one is missing.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemDoctorMyFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  private ItemDoctorMyFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTeam, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the new view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_my_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMyFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still set to the id that was
    // not found, so the code after the block can name it; only the first missing id is reported.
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

      return new ItemDoctorMyFunctionBinding((RelativeLayout) rootView, ivTeam, tvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

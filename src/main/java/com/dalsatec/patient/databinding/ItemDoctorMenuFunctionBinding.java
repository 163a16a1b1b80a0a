/*
 * Inflates or wraps the item_doctor_menu_function layout and keeps typed references to its image
 * and text children. Both inflate overloads end in bind, which checks each child id and either
 * returns a finished binding or throws before any binding object exists.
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

public final class ItemDoctorMenuFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.iv_team; it is never null here because bind throws before construction if that
   * id is absent.
   */
  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  private ItemDoctorMenuFunctionBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDoctorMenuFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMenuFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, while passing
    // parent still lets layout params be generated for it; attaching is done separately below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_doctor_menu_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMenuFunctionBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemDoctorMenuFunctionBinding((RelativeLayout) rootView, ivTeam, tvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

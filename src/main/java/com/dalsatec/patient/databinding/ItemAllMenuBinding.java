/*
 * Binds the item_all_menu layout, a RelativeLayout root holding one image and one title text, by
 * the same path as the workbench binding: both inflate forms end in bind, which finds the two
 * children by id and throws a NullPointerException naming the first one missing.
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

public final class ItemAllMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoUrl;

  @NonNull
  public final TextView tvTitle;

  private ItemAllMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoUrl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.logoUrl = logoUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here too, so a non-null parent only supplies layout params and addView
    // does the attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_all_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // logoUrl is searched first, so if both views are missing, the message names logoUrl's id. The
    // cast on return fails if the root is not a RelativeLayout.
    missingId: {
      id = R.id.logoUrl;
      ImageView logoUrl = ViewBindings.findChildViewById(rootView, id);
      if (logoUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAllMenuBinding((RelativeLayout) rootView, logoUrl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.ngv_item_custom_count_extra, a RelativeLayout root holding one required TextView,
 * tvExtra. The inflate overloads create the layout and pass its root to bind. bind finds tvExtra
 * beneath the root and builds the binding only when it exists; otherwise it throws with that ID's
 * resource name.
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

public final class NgvItemCustomCountExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExtra;

  /**
   * Private; only bind creates instances, after tvExtra has been found.
   */
  private NgvItemCustomCountExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExtra) {
    this.rootView = rootView;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgvItemCustomCountExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgvItemCustomCountExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent to build layout params; the addView below attaches the root on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.ngv_item_custom_count_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgvItemCustomCountExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // tvExtra is the only lookup, so a failure here always reports R.id.tvExtra.
    missingId: {
      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new NgvItemCustomCountExtraBinding((RelativeLayout) rootView, tvExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

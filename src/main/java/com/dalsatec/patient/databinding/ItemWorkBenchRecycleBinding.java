/*
 * Gives typed access to R.layout.item_work_bench_recycle, a RelativeLayout root holding an icon
 * ImageView and a name TextView. inflate creates the view tree and hands the root to bind. bind
 * finds img_icon, then tv_name, beneath the root and returns a binding only when both exist;
 * otherwise it throws, naming the missing ID.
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

public final class ItemWorkBenchRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private ItemWorkBenchRecycleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBenchRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBenchRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent-based layout params but left detached. It is added to
    // parent only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_work_bench_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBenchRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // img_icon is checked first, so when both views are missing, the exception reports img_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast matches getRoot's return type; a layout with another kind of root fails here with
      // ClassCastException.
      return new ItemWorkBenchRecycleBinding((RelativeLayout) rootView, imgIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

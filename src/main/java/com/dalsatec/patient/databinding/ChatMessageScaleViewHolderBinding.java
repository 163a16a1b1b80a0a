/*
 * Wraps an inflated layout in an object whose final fields point at its root and two required
 * children. The inflate overloads only create the tree and optionally attach it; bind does the
 * lookups. bind throws instead of returning a partial binding, so every instance has all of its
 * views.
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

/**
 * Views of layout chat_message_scale_view_holder. The root must be a LinearLayout, and baseRoot is
 * that root.
 */
public final class ChatMessageScaleViewHolderBinding implements ViewBinding {
  /**
   * Refers to the same view as baseRoot; getRoot returns it with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final LinearLayout layoutFinish;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only instances come from bind after its null checks have passed.
   */
  private ChatMessageScaleViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull LinearLayout layoutFinish,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.layoutFinish = layoutFinish;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageScaleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageScaleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root instead of parent, which bind requires.
    // addView then attaches it only on request, and it fails on a null parent.
    View root = inflater.inflate(R.layout.chat_message_scale_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageScaleViewHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      LinearLayout baseRoot = (LinearLayout) rootView;

      // Lookups go in order, and the first null stops the search: if both layout_finish and
      // tv_name are absent, only layout_finish is named.
      id = R.id.layout_finish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatMessageScaleViewHolderBinding((LinearLayout) rootView, baseRoot, layoutFinish,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

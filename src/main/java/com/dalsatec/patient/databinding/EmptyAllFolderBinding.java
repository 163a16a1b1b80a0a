/*
 * Binds layout empty_all_folder, whose FrameLayout root holds a single included child, exposing
 * that child through a nested EmptyViewImBinding. bind finds the child by id, wraps it with
 * EmptyViewImBinding.bind and only then builds this binding; both inflate overloads end in bind.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.netease.yunxin.kit.conversationkit.ui.databinding.EmptyViewImBinding;

/**
 * Views of layout empty_all_folder. The root must be a FrameLayout.
 */
public final class EmptyAllFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final EmptyViewImBinding include;

  private EmptyAllFolderBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyViewImBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAllFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAllFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_all_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAllFolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged; it is not turned into this
      // method's missing-view message.
      EmptyViewImBinding binding_include = EmptyViewImBinding.bind(include);

      return new EmptyAllFolderBinding((FrameLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six views of layout dialog_update to final fields: three LinearLayouts counting the root,
 * a ProgressBar and three TextViews. The inflate overloads inflate the layout and pass its root to
 * bind, which checks the children one after another and throws on the first absent one; a returned
 * instance therefore holds every view.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout dialog_update. The root must be a LinearLayout.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView buttonUpdate;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as the framework ProgressBar, so the child with id progressbar must be a ProgressBar or
   * a subclass of it.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvVersion;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonGroup,
      @NonNull TextView buttonUpdate, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressbar, @NonNull TextView tvSkip, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.buttonUpdate = buttonUpdate;
    this.contentLayout = contentLayout;
    this.progressbar = progressbar;
    this.tvSkip = tvSkip;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for the root's layout params;
    // attaching is left to addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_group;
      // Lookups search beneath the root, so the root's own id is never matched; all six ids must
      // belong to its descendants.
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.button_update;
      TextView buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      // With progressbar present but tv_skip and tv_version both absent, the block is left here
      // and the message names tv_skip.
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The six views are passed in constructor parameter order; swapping two of the same type,
      // such as the two LinearLayouts, would compile but bind the wrong fields.
      return new DialogUpdateBinding((LinearLayout) rootView, buttonGroup, buttonUpdate,
          contentLayout, progressbar, tvSkip, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

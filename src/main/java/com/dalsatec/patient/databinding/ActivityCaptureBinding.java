/*
 * Exposes the eight views of the activity_capture layout as public final fields, among them a
 * FrameLayout, a nested ConstraintLayout and image-and-text pairs. inflate creates the tree and
 * calls bind. bind checks the eight ids in a fixed order and either builds the object from all of
 * them or throws, naming the missing id. Nothing is cached, so each bind does a fresh set of
 * lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * The root and headContainer share the ConstraintLayout type, but only the root is private;
   * getRoot returns it with that concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final ImageView fromFile;

  @NonNull
  public final TextView fromFileText;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView light;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final TextView title;

  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flZxingContainer, @NonNull ImageView fromFile,
      @NonNull TextView fromFileText, @NonNull ConstraintLayout headContainer,
      @NonNull ImageView ivBack, @NonNull ImageView light, @NonNull TextView lightText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.fromFile = fromFile;
    this.fromFileText = fromFileText;
    this.headContainer = headContainer;
    this.ivBack = ivBack;
    this.light = light;
    this.lightText = lightText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false. The result is a detached tree whose root carries no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on each call, so two calls give two independent view trees and
    // two bindings.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: it decides which id is named when several
      // are absent.
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.from_file;
      ImageView fromFile = ViewBindings.findChildViewById(rootView, id);
      if (fromFile == null) {
        break missingId;
      }

      id = R.id.from_file_text;
      TextView fromFileText = ViewBindings.findChildViewById(rootView, id);
      if (fromFileText == null) {
        break missingId;
      }

      id = R.id.head_container;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_text;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the tree. headContainer, though the
      // same type, is found only among the root's descendants, never as the root.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, flZxingContainer, fromFile,
          fromFileText, headContainer, ivBack, light, lightText, title);
    }
    // getResourceName turns the numeric id back into its package:id/name text for the message. The
    // throw happens before any object exists, so no partly bound instance is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_image layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds the text view and the view pager by ID and wraps them with the root, throwing
 * if either one is absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Convenience binding class implementing the ViewBinding pattern to provide a compile-time
 * checked reference to the widgets contained in your activity layout.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ViewPager viewpager;

  private ActivityImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView textview,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.textview = textview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; the view is
    // attached by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageBinding((RelativeLayout) rootView, textview, viewpager);
    }
    // Names the first missing view: a layout without textview fails on that ID before viewpager is
    // ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

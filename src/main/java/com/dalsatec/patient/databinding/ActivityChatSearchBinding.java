/*
 * Holds typed references to the views of the activity_chat_search layout. Either inflate loads
 * that layout and passes its root to bind, or a caller passes bind a view it already inflated.
 * bind looks for the single required child circle_center, casts the root to FrameLayout and stores
 * both in an instance whose fields never change.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ActivityChatSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The FragmentContainerView found below the root under id circle_center; bind never builds an
   * instance while it is null.
   */
  @NonNull
  public final FragmentContainerView circleCenter;

  private ActivityChatSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView circleCenter) {
    this.rootView = rootView;
    this.circleCenter = circleCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so the inflater can build layout params for it, but it
    // is attached only by the next step and only when asked. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.circle_center;
      FragmentContainerView circleCenter = ViewBindings.findChildViewById(rootView, id);
      if (circleCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityChatSearchBinding((FrameLayout) rootView, circleCenter);
    }
    // getResourceName returns package:type/entry, so a root without circle_center gives a message
    // ending in id/circle_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

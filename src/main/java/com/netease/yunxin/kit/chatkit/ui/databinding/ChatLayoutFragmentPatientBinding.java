/*
 * Binds the chat_layout_fragment_patient layout to typed fields. inflate creates the view tree and
 * calls bind, which finds the ChatViewPatient child by ID and stores it beside the LinearLayout
 * root, throwing an exception that names the ID if the child is absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.ChatViewPatient;

/**
 * Convenience binding class implementing the ViewBinding pattern to provide a compile-time
 * checked reference to the widgets contained in your fragment layout.
 */
public final class ChatLayoutFragmentPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatViewPatient chatView;

  private ChatLayoutFragmentPatientBinding(@NonNull LinearLayout rootView,
      @NonNull ChatViewPatient chatView) {
    this.rootView = rootView;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which drops the layout parameters
    // on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root comes back here; it is only added to parent
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.chat_layout_fragment_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when chatView is not found; a root that is not a LinearLayout
   * throws ClassCastException instead.
   */
  @NonNull
  public static ChatLayoutFragmentPatientBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chatView;
      ChatViewPatient chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      return new ChatLayoutFragmentPatientBinding((LinearLayout) rootView, chatView);
    }
    // The numeric ID is turned into its resource name so that the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

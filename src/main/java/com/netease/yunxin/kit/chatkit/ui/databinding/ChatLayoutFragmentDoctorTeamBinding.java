/*
 * Binds the chat_layout_fragment_doctor_team layout to typed fields. Either inflate overload
 * inflates the XML and calls bind, which looks up the ChatViewDoctorTeam child and stores it with
 * the LinearLayout root, or throws NullPointerException when that child cannot be found.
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
import com.netease.yunxin.kit.chatkit.ui.doctor.ChatViewDoctorTeam;

/**
 * Convenience binding class implementing the ViewBinding pattern to provide a compile-time
 * checked reference to the widgets contained in your fragment layout.
 */
public final class ChatLayoutFragmentDoctorTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatViewDoctorTeam chatView;

  private ChatLayoutFragmentDoctorTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ChatViewDoctorTeam chatView) {
    this.rootView = rootView;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentDoctorTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the XML root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentDoctorTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root; addView below then attaches
    // it, which fails if parent is null.
    View root = inflater.inflate(R.layout.chat_layout_fragment_doctor_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFragmentDoctorTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chatView;
      // findChildViewById searches the children of the root and their descendants, but not the
      // root itself.
      ChatViewDoctorTeam chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      return new ChatLayoutFragmentDoctorTeamBinding((LinearLayout) rootView, chatView);
    }
    // The ID is resolved to its resource name so that the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

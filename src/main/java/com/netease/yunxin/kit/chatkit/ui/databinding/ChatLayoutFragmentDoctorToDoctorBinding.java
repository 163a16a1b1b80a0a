/*
 * Binds the chat_layout_fragment_doctor_to_doctor layout to typed fields. The inflate overloads
 * turn the XML into views and call bind, which finds the ChatViewDoctorToDoctor child by ID and
 * keeps it with the LinearLayout root; a missing child ends in a NullPointerException that names
 * the missing ID.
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
import com.netease.yunxin.kit.chatkit.ui.doctor.ChatViewDoctorToDoctor;

/**
 * Convenience binding class implementing the ViewBinding pattern to provide a compile-time
 * checked reference to the widgets contained in your fragment layout.
 */
public final class ChatLayoutFragmentDoctorToDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatViewDoctorToDoctor chatView;

  private ChatLayoutFragmentDoctorToDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ChatViewDoctorToDoctor chatView) {
    this.rootView = rootView;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentDoctorToDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentDoctorToDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; the root is attached
    // separately, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_fragment_doctor_to_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFragmentDoctorToDoctorBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chatView;
      // The lookup starts from the children of the root, so an ID placed on the root view itself
      // is not found.
      ChatViewDoctorToDoctor chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ChatLayoutFragmentDoctorToDoctorBinding((LinearLayout) rootView, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_layout_doctor_fragment layout to typed fields. inflate builds the tree from XML
 * and passes it to bind, which finds the single ChatViewDoctor child by ID and pairs it with the
 * LinearLayout root, throwing if that child is absent.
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
import com.netease.yunxin.kit.chatkit.ui.doctor.ChatViewDoctor;

/**
 * Convenience binding class implementing the ViewBinding pattern to provide a compile-time
 * checked reference to the widgets contained in your fragment layout.
 */
public final class ChatLayoutDoctorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatViewDoctor chatView;

  private ChatLayoutDoctorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ChatViewDoctor chatView) {
    this.rootView = rootView;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the XML root are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutDoctorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not parent; attaching is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_doctor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutDoctorFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chatView;
      ChatViewDoctor chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatLayoutDoctorFragmentBinding((LinearLayout) rootView, chatView);
    }
    // getResourceName turns the missing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the conversation_doctor_list_fragment layout to typed references: its ConstraintLayout
 * root and the ConversationDoctorDoctorLayout found under the id conversation_view_layout. Both
 * inflate overloads end in bind, which looks up the child and builds the binding only if it
 * exists, so both fields are non-null once constructed. Callers display getRoot and reach the
 * child through conversationViewLayout.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationDoctorDoctorLayout;

public final class ConversationDoctorListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationDoctorDoctorLayout conversationViewLayout;

  private ConversationDoctorListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationDoctorDoctorLayout conversationViewLayout) {
    this.rootView = rootView;
    this.conversationViewLayout = conversationViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationDoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDoctorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching;
    // attachment happens below. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.conversation_doctor_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDoctorListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.conversation_view_layout;
      ConversationDoctorDoctorLayout conversationViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationViewLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConversationDoctorListFragmentBinding((ConstraintLayout) rootView, conversationViewLayout);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

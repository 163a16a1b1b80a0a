/*
 * Binds the conversation_patient_list_fragment layout to typed references: a ConstraintLayout root
 * and a ConversationDoctorLayout looked up under the id conversation_view_layout. Both inflate
 * overloads feed bind, which finds that child and constructs the binding only when it exists, so
 * neither field can be null. Use getRoot as the displayed view and conversationViewLayout for the
 * embedded layout.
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
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationDoctorLayout;

public final class ConversationPatientListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationDoctorLayout conversationViewLayout;

  private ConversationPatientListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationDoctorLayout conversationViewLayout) {
    this.rootView = rootView;
    this.conversationViewLayout = conversationViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationPatientListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationPatientListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies its layout params; with
    // attachToParent true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.conversation_patient_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationPatientListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup, control breaks to the throw after this block with id set to the missing
    // view's id.
    missingId: {
      id = R.id.conversation_view_layout;
      ConversationDoctorLayout conversationViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationViewLayout == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ConversationPatientListFragmentBinding((ConstraintLayout) rootView, conversationViewLayout);
    }
    // The resource name of the missing id is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the conversation_patient_fragment layout to typed references: a ConstraintLayout root and
 * the ConversationPatientLayout with the id conversation_view_layout. Either inflate overload
 * passes the inflated root to bind, which finds the child and fails with NullPointerException if
 * it is absent, so a constructed binding never holds a null field. getRoot gives the view to show;
 * conversationViewLayout gives the child to configure.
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
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationPatientLayout;

public final class ConversationPatientFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationPatientLayout conversationViewLayout;

  private ConversationPatientFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationPatientLayout conversationViewLayout) {
    this.rootView = rootView;
    this.conversationViewLayout = conversationViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationPatientFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationPatientFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_patient_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationPatientFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the constructor and reaches the throw, so id names the child
    // that was missing.
    missingId: {
      id = R.id.conversation_view_layout;
      ConversationPatientLayout conversationViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ConversationPatientFragmentBinding((ConstraintLayout) rootView, conversationViewLayout);
    }
    // Resolves the numeric id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the conversation_view_patient layout, whose root view is itself a SwipeRecyclerView. The
 * binding therefore holds that one view twice: as the root and as swipeRecyclerView. inflate
 * creates the view detached, adds it to parent only on request, and then bind casts it.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.conversationkit.ui.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ConversationViewPatientBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  /**
   * This is the same object as rootView, so callers can use either one.
   */
  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  private ConversationViewPatientBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView swipeRecyclerView) {
    this.rootView = rootView;
    this.swipeRecyclerView = swipeRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  /**
   * This overload has no container, so the view stays detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ConversationViewPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationViewPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent only supplies layout
    // params. The method then attaches the view itself if asked.
    View root = inflater.inflate(R.layout.conversation_view_patient, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationViewPatientBinding bind(@NonNull View rootView) {
    // Explicit check, because the NonNull annotation on rootView is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException. The binding never looks up an
    // id.
    SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) rootView;

    return new ConversationViewPatientBinding((SwipeRecyclerView) rootView, swipeRecyclerView);
  }
}

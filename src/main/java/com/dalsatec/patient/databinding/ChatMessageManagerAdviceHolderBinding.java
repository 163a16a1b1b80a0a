/*
 * Wraps the chat_message_manager_advice_holder tree: the root, exposed through getRoot and as
 * baseRoot, and two TextViews looked up by id. inflate always ends in bind, which casts the root
 * and finds tv_summary then tv_title, throwing on the first absent one. Callers get either a
 * complete instance or an exception.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout chat_message_manager_advice_holder. The root must be a LinearLayout, and
 * baseRoot is that root.
 */
public final class ChatMessageManagerAdviceHolderBinding implements ViewBinding {
  /**
   * Same reference as baseRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, once both views exist.
   */
  private ChatMessageManagerAdviceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageManagerAdviceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageManagerAdviceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back. attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_manager_advice_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageManagerAdviceHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Obtained by cast and so never missing. A root that is not a LinearLayout throws
      // ClassCastException before either lookup.
      LinearLayout baseRoot = (LinearLayout) rootView;

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // With tv_summary present and tv_title absent, id equals R.id.tv_title at the break, and
      // that name appears in the message.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatMessageManagerAdviceHolderBinding((LinearLayout) rootView, baseRoot, tvSummary,
          tvTitle);
    }
    // Maps the id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds chat_message_manage_plan_view_holder: the root, also exposed as baseRoot, and three
 * TextViews found by id. Both inflate overloads build the tree and delegate to bind, which casts
 * the root and then checks tv_day, tv_name and tv_task in that order. The first absent id ends the
 * search and is reported in a NullPointerException, so a returned instance has no null fields.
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
 * Views of layout chat_message_manage_plan_view_holder. The root must be a LinearLayout, and
 * baseRoot is that root.
 */
public final class ChatMessageManagePlanViewHolderBinding implements ViewBinding {
  /**
   * Same object as baseRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTask;

  /**
   * Called only by bind, after all three lookups succeed.
   */
  private ChatMessageManagePlanViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseRoot, @NonNull TextView tvDay, @NonNull TextView tvName,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageManagePlanViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that took no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageManagePlanViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's top view rather than the parent.
    // Attaching is done with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_manage_plan_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageManagePlanViewHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A cast, not a lookup, so it can't be reported missing. A root of another type throws
      // ClassCastException before tv_day is searched.
      LinearLayout baseRoot = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Suppose tv_day is found and tv_name is not: id is R.id.tv_name when the block exits, so
      // the message names tv_name and tv_task is never looked up.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      return new ChatMessageManagePlanViewHolderBinding((LinearLayout) rootView, baseRoot, tvDay,
          tvName, tvTask);
    }
    // getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

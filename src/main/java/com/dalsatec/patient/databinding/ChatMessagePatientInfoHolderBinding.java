/*
 * Binds chat_message_patient_info_holder: the root, exposed both by getRoot and as baseRoot, plus
 * an ImageView, two nested LinearLayouts and two TextViews found by id. inflate builds the tree
 * and hands it to bind. bind checks avatar, info_layout, layout_group, tv_name and tv_summary in
 * that order and throws on the first absent id, so any returned instance has all seven fields set.
 * Unlike the other fields, baseRoot is taken by casting the root.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout chat_message_patient_info_holder. The root must be a LinearLayout, and baseRoot
 * is that root.
 */
public final class ChatMessagePatientInfoHolderBinding implements ViewBinding {
  /**
   * Same object as baseRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout baseRoot;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private; bind is the only caller.
   */
  private ChatMessagePatientInfoHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout baseRoot, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout layoutGroup, @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.baseRoot = baseRoot;
    this.infoLayout = infoLayout;
    this.layoutGroup = layoutGroup;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessagePatientInfoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessagePatientInfoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's top view, which bind casts. Attaching
    // is a separate addView call that fails on a null parent.
    View root = inflater.inflate(R.layout.chat_message_patient_info_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessagePatientInfoHolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.avatar;
      // This lookup runs before the root cast. A root that is not a ViewGroup fails here with an
      // error naming avatar, while a ViewGroup of another type fails at the cast below with
      // ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A cast, not a lookup, so baseRoot is never the view named as missing.
      LinearLayout baseRoot = (LinearLayout) rootView;

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // For example, if avatar, info_layout and layout_group are found but tv_name is not, id is
      // R.id.tv_name at the break. The message names tv_name, and tv_summary is not checked.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ChatMessagePatientInfoHolderBinding((LinearLayout) rootView, avatar, baseRoot,
          infoLayout, layoutGroup, tvName, tvSummary);
    }
    // Converts whichever id was set last into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the three TextViews of layout dialog_patient_free_order as final fields, filled once by
 * bind. Both inflate overloads end in bind, so every path checks each required child before an
 * instance exists.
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
 * Views of layout dialog_patient_free_order. The root must be a LinearLayout.
 */
public final class DialogPatientFreeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvTitle;

  private DialogPatientFreeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSend, @NonNull TextView cancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.cancel = cancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientFreeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientFreeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that bind always
    // receives the layout root. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_patient_free_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientFreeOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_send;
      // findChildViewById is generic, so a view with this id that is not a TextView fails the
      // assignment with a ClassCastException rather than returning null.
      TextView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPatientFreeOrderBinding((LinearLayout) rootView, buttonSend, cancel,
          tvTitle);
    }
    // With button_send absent, id still holds R.id.button_send and the message ends in its full
    // resource name, in the form package:id/button_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

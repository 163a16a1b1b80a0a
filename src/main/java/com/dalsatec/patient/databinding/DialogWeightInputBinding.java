/*
 * Binds the five views of layout dialog_weight_input, four TextViews and one EditText, to final
 * fields. bind is the only creator of instances, reached directly or via the inflate overloads,
 * and it looks up each child in order, throwing on the first missing one so no field is ever null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout dialog_weight_input. The root must be a LinearLayout.
 */
public final class DialogWeightInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The only editable view here; its id edit_text must resolve to an EditText or a subclass of it.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHistory;

  private DialogWeightInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText editText, @NonNull TextView tvDate,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editText = editText;
    this.tvDate = tvDate;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the root is returned unattached so bind works on
    // the layout root itself.
    View root = inflater.inflate(R.layout.dialog_weight_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // A view with id edit_text that is a plain TextView fails this assignment with
      // ClassCastException, since the generic lookup casts to EditText.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Arguments follow constructor order; btnCancel and btnOk share a type, so swapping them
      // compiles yet binds the buttons backwards.
      return new DialogWeightInputBinding((LinearLayout) rootView, btnCancel, btnOk, editText,
          tvDate, tvHistory);
    }
    // For a missing tv_history, id holds R.id.tv_history here and the exception message ends with
    // its name in package:id/tv_history form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

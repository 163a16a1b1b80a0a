/*
 * Holds typed references to a dialog layout: a title, two text views for cancel and confirm, a
 * folder-name view and the root itself. Inflation runs through inflate into bind, which checks
 * each required id in order. bind throws on the first one it cannot find, so a returned binding
 * has every field set. The fields are final, and the dialog code works on the views through them.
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
import com.dalsatec.patient.view.FolderNameView;

/**
 * Views of layout dialog_add_folder. The root must be a LinearLayout, and dialogRoot is that root.
 */
public final class DialogAddFolderBinding implements ViewBinding {
  /**
   * Same object as dialogRoot; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final FolderNameView etFolderName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private DialogAddFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout dialogRoot,
      @NonNull FolderNameView etFolderName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogRoot = dialogRoot;
    this.etFolderName = etFolderName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching is done by addView only
    // when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast sits between lookups: a wrong root type with a button missing reports the
      // missing button, but with both buttons present it throws ClassCastException before
      // et_folder_name is checked.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.et_folder_name;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException instead of being bound.
      FolderNameView etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddFolderBinding((LinearLayout) rootView, btnCancel, btnConfirm, dialogRoot,
          etFolderName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

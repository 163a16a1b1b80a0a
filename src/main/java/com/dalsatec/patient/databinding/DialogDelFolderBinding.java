/*
 * Binds a small dialog layout to its LinearLayout root and two text views for cancel and confirm.
 * Both inflate overloads end in bind. bind looks up the two ids and casts the root, and it returns
 * a binding only when both children exist; otherwise it throws, naming the first id it could not
 * find.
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
 * Views of layout dialog_del_folder. The root must be a LinearLayout, and dialogRoot is that root.
 */
public final class DialogDelFolderBinding implements ViewBinding {
  /**
   * Holds the same object as dialogRoot, because bind passes the cast root twice.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout dialogRoot;

  /**
   * Only bind calls this, so both buttons are non-null in every instance.
   */
  private DialogDelFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout dialogRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and loses its XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; addView attaches it afterwards only on
    // request, and it fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_del_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelFolderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids are camel-cased in the layout, unlike those in the other dialogs, so
      // R.id.btnCancel must match that spelling.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast comes after both lookups, so missing buttons are reported before a root of the
      // wrong type.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      return new DialogDelFolderBinding((LinearLayout) rootView, btnCancel, btnConfirm, dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout to its LinearLayout root and three required text views: cancel, ok and a
 * name text. inflate creates the tree and calls bind. bind looks up the ids in order and throws on
 * the first one missing, so each returned binding holds all four views.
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
 * Views of layout dialog_improve_info. The root must be a LinearLayout.
 */
public final class DialogImproveInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to build an instance, after its null checks.
   */
  private DialogImproveInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and its XML layout parameters are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself to bind; attaching happens only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_improve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImproveInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order decides the error: if cancel and ok are both absent, only cancel is named.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type is found after every child has been
      // found.
      return new DialogImproveInfoBinding((LinearLayout) rootView, cancel, ok, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

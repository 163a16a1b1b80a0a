/*
 * Binds the item_medical_remind_day layout, a ConstraintLayout root with a CheckBox and three text
 * views: content, name and result. inflate builds the tree and passes it to bind, which checks the
 * four children in order and throws on the first one missing. Otherwise it returns a binding whose
 * final fields stay fixed to that tree.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ItemMedicalRemindDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkResult;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  private ItemMedicalRemindDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkResult, @NonNull TextView content, @NonNull TextView name,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.checkResult = checkResult;
    this.content = content;
    this.name = name;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRemindDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRemindDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root belongs to this item, then adds it to parent only if
    // asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medical_remind_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRemindDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one that was missing.
    int id;
    // The order is check_result, content, name, result. If both content and result are absent, the
    // error names content, because that lookup fails first.
    missingId: {
      id = R.id.check_result;
      CheckBox checkResult = ViewBindings.findChildViewById(rootView, id);
      if (checkResult == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Reaching this point means all four views were found. The cast requires a ConstraintLayout
      // root, or it throws ClassCastException.
      return new ItemMedicalRemindDayBinding((ConstraintLayout) rootView, checkResult, content,
          name, result);
    }
    // Reports the first missing child by its resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

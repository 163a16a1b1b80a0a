/*
 * Binds the custom_folder_name layout to a holder for an editable name field, a nested
 * RelativeLayout and two count text views. inflate builds the view tree detached, attaches it on
 * request and passes it to bind. bind resolves the four children in a fixed order and throws on
 * the first one it cannot find. Callers reach the views through the public final fields, and
 * getRoot returns the top RelativeLayout.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class CustomFolderNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTail;

  private CustomFolderNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull RelativeLayout layout, @NonNull TextView tvCount,
      @NonNull TextView tvCountTail) {
    this.rootView = rootView;
    this.etName = etName;
    this.layout = layout;
    this.tvCount = tvCount;
    this.tvCountTail = tvCountTail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFolderNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFolderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent is used only for layout params here.
    View root = inflater.inflate(R.layout.custom_folder_name, parent, false);
    if (attachToParent) {
      // The view is attached only after a successful inflate; with a null parent and
      // attachToParent true, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFolderNameBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order et_name, layout, tv_count, tv_count_tail, and id is overwritten
    // before each one. If tv_count is missing, for example, id holds R.id.tv_count at the break,
    // and that is the name the exception reports.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // Here layout is a separate child found by ID, not the root view as in the flow-target and
      // tab-item bindings.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_tail;
      TextView tvCountTail = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTail == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new CustomFolderNameBinding((RelativeLayout) rootView, etName, layout, tvCount,
          tvCountTail);
    }
    // The resource name of the last ID tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four named views of the activity_add_common_word layout, under a
 * LinearLayout root. inflate builds the tree from the layout and hands it to bind, and bind can
 * also wrap a tree built elsewhere. Each view is looked up once, when the binding is built. If a
 * view is missing, construction stops with an error.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class ActivityAddCommonWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOk;

  private ActivityAddCommonWordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView ivBack, @NonNull TextView tvCount,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCommonWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attaching is left false here. The view
    // is added by hand below when asked. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_common_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCommonWordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityAddCommonWordBinding((LinearLayout) rootView, editText, ivBack, tvCount,
          tvOk);
    }
    // id still holds the last value tried, so the message names the first absent view in lookup
    // order. With both iv_back and tv_ok missing, it reports iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

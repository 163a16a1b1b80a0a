/*
 * Binds the five named views of the activity_bind_phone layout under a ConstraintLayout root, one
 * of them a QMUIRoundButton from the QMUI library. inflate turns the layout into views and hands
 * the root to bind. bind either returns an object with every field filled or throws, so no field
 * is left null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGetCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHint;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnGetCode, @NonNull EditText etPhone, @NonNull LinearLayout ll,
      @NonNull TextView tv1, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.ll = ll;
    this.tv1 = tv1;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When a caller passes attachToParent true, addView places the
    // root as the parent's last child, after its layout parameters were set.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      // The lookup is generic, so the QMUIRoundButton type comes from this variable. A view with
      // this id of another class fails the implied cast with ClassCastException rather than giving
      // null.
      QMUIRoundButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. All fields are final,
      // so this call is the only place they are set.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnGetCode, etPhone, ll, tv1,
          tvHint);
    }
    // The exception is a NullPointerException carrying the full resource name, for example one
    // ending in id/et_phone when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

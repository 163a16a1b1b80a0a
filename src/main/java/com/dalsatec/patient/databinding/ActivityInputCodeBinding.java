/*
 * Binds the activity_input_code layout, which holds a next button, a back image, four text views
 * and a verification code input. inflate produces the view tree, and bind resolves seven ids in a
 * fixed order before calling the private constructor, so every instance has all seven fields
 * non-null. A missing view ends with an exception naming that id instead of a partly filled
 * binding.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityInputCodeBinding implements ViewBinding {
  /**
   * Root of the tree; it is not looked up by id, since it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView imgNavBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final VerificationCodeInputView verificationCode;

  private ActivityInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull ImageView imgNavBack, @NonNull TextView tv1,
      @NonNull TextView tvCount, @NonNull TextView tvHint, @NonNull TextView tvPhone,
      @NonNull VerificationCodeInputView verificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgNavBack = imgNavBack;
    this.tv1 = tv1;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent true with a null
    // parent fails at addView; callers must pair true with a parent.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The seven lookups share one id variable and each overwrites it first. If tv_count is the
    // first missing view, id holds R.id.tv_count at the break, and the views after it are never
    // searched.
    missingId: {
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgNavBack;
      ImageView imgNavBack = ViewBindings.findChildViewById(rootView, id);
      if (imgNavBack == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.verification_code;
      VerificationCodeInputView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every lookup has passed, so a root of another
      // type throws ClassCastException here.
      return new ActivityInputCodeBinding((ConstraintLayout) rootView, btnNext, imgNavBack, tv1,
          tvCount, tvHint, tvPhone, verificationCode);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

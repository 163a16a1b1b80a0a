/*
 * Binds the activity_login layout to typed fields: either inflate builds the view tree and passes
 * it to bind, which looks up ten child views by id in a fixed order and only then calls the
 * private constructor. The constructor is the one place the final fields are set, so a binding is
 * complete and its fields never change. A layout missing any of the ten ids fails inside bind
 * rather than yielding a binding with a null field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * Views of layout activity_login. The root must be a LinearLayout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with the LinearLayout type instead of
   * ViewBinding's plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button buttonTest;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button buttonTest, @NonNull CheckBox checkbox, @NonNull EditText etPhone,
      @NonNull ImageView imgClear, @NonNull ImageView ivWechat, @NonNull TextView tv1,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvTest,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.buttonTest = buttonTest;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.imgClear = imgClear;
    this.ivWechat = ivWechat;
    this.tv1 = tv1;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvTest = tvTest;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies the root's layout params and the
    // returned view is the layout root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: if the layout lacks et_phone, the first three lookups succeed, id is left at
    // R.id.et_phone, the break skips the return and the code after the block reports that id.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.buttonTest;
      Button buttonTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException for any
      // other root type.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, buttonTest, checkbox,
          etPhone, imgClear, ivWechat, tv1, tvPrivacyAgreement, tvTest, tvUserAgreement);
    }
    // getResourceName gives the full entry name, for example one ending in id/et_phone, so the
    // NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

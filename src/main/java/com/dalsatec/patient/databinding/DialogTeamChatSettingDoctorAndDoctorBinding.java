/*
 * Builds and holds the views of the dialog_team_chat_setting_doctor_and_doctor layout. inflate
 * creates the tree, and bind finds eighteen required descendants by ID in a fixed order. The
 * private constructor stores them, with the LinearLayout root, in final public fields. Compared
 * with DialogTeamChatSettingBinding, it has no llNickName or tvMyName but adds five RelativeLayout
 * fields and four more SwitchView fields, all of them required. Callers use inflate or bind, then
 * read the fields and show getRoot(). A layout lacking any of the IDs throws NullPointerException
 * at bind time instead of yielding a partial object.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogTeamChatSettingDoctorAndDoctorBinding implements ViewBinding {
  /**
   * This is the same object bind received. Because bind casts it first, a layout whose root is not
   * a LinearLayout throws ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDisband;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  /**
   * Each RelativeLayout here and the SwitchView sharing its allow_owner or allow_team suffix are
   * looked up separately, so removing either one from the layout makes bind fail.
   */
  @NonNull
  public final RelativeLayout rlAllowOwnerLookPatient;

  @NonNull
  public final RelativeLayout rlAllowOwnerLookPlan;

  @NonNull
  public final RelativeLayout rlAllowTeamLookPatient;

  @NonNull
  public final RelativeLayout rlAllowTeamLookPlan;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SwitchView switchViewAllowOwnerLookPatient;

  @NonNull
  public final SwitchView switchViewAllowOwnerLookPlan;

  @NonNull
  public final SwitchView switchViewAllowTeamLookPatient;

  @NonNull
  public final SwitchView switchViewAllowTeamLookPlan;

  @NonNull
  public final SwitchView switchViewMute;

  @NonNull
  public final SwitchView switchViewStickTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeamName;

  private DialogTeamChatSettingDoctorAndDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnDisband, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTeamName, @NonNull QMUIRadiusImageView2 qivHead,
      @NonNull RelativeLayout rlAllowOwnerLookPatient, @NonNull RelativeLayout rlAllowOwnerLookPlan,
      @NonNull RelativeLayout rlAllowTeamLookPatient, @NonNull RelativeLayout rlAllowTeamLookPlan,
      @NonNull RelativeLayout rlHead, @NonNull SwitchView switchViewAllowOwnerLookPatient,
      @NonNull SwitchView switchViewAllowOwnerLookPlan,
      @NonNull SwitchView switchViewAllowTeamLookPatient,
      @NonNull SwitchView switchViewAllowTeamLookPlan, @NonNull SwitchView switchViewMute,
      @NonNull SwitchView switchViewStickTop, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnDisband = btnDisband;
    this.ivClose = ivClose;
    this.llTeamName = llTeamName;
    this.qivHead = qivHead;
    this.rlAllowOwnerLookPatient = rlAllowOwnerLookPatient;
    this.rlAllowOwnerLookPlan = rlAllowOwnerLookPlan;
    this.rlAllowTeamLookPatient = rlAllowTeamLookPatient;
    this.rlAllowTeamLookPlan = rlAllowTeamLookPlan;
    this.rlHead = rlHead;
    this.switchViewAllowOwnerLookPatient = switchViewAllowOwnerLookPatient;
    this.switchViewAllowOwnerLookPlan = switchViewAllowOwnerLookPlan;
    this.switchViewAllowTeamLookPatient = switchViewAllowTeamLookPatient;
    this.switchViewAllowTeamLookPlan = switchViewAllowTeamLookPlan;
    this.switchViewMute = switchViewMute;
    this.switchViewStickTop = switchViewStickTop;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root keeps none of its XML layout_ attributes until
   * some parent adds it.
   */
  @NonNull
  public static DialogTeamChatSettingDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamChatSettingDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make inflate return the
    // parent instead of the layout root that bind needs. Attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.dialog_team_chat_setting_doctor_and_doctor, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamChatSettingDoctorAndDoctorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each passing check falls through to the next, and the last one reaches the constructor call.
    // A break leaves the block with id still holding the ID that just failed, which the code after
    // the block reports.
    missingId: {
      // The order only affects the error message: if both rl_head and tv_count are absent, rl_head
      // is checked first and is the one named.
      id = R.id.btn_disband;
      QMUIRoundButton btnDisband = ViewBindings.findChildViewById(rootView, id);
      if (btnDisband == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_team_name;
      LinearLayout llTeamName = ViewBindings.findChildViewById(rootView, id);
      if (llTeamName == null) {
        break missingId;
      }

      id = R.id.qiv_head;
      QMUIRadiusImageView2 qivHead = ViewBindings.findChildViewById(rootView, id);
      if (qivHead == null) {
        break missingId;
      }

      id = R.id.rl_allow_owner_look_patient;
      RelativeLayout rlAllowOwnerLookPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowOwnerLookPatient == null) {
        break missingId;
      }

      id = R.id.rl_allow_owner_look_plan;
      RelativeLayout rlAllowOwnerLookPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowOwnerLookPlan == null) {
        break missingId;
      }

      id = R.id.rl_allow_team_look_patient;
      RelativeLayout rlAllowTeamLookPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowTeamLookPatient == null) {
        break missingId;
      }

      id = R.id.rl_allow_team_look_plan;
      RelativeLayout rlAllowTeamLookPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowTeamLookPlan == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The SwitchView lookups follow the RelativeLayout ones. A layout missing both
      // rl_allow_team_look_plan and switch_view_allow_team_look_plan therefore reports the
      // RelativeLayout ID.
      id = R.id.switch_view_allow_owner_look_patient;
      SwitchView switchViewAllowOwnerLookPatient = ViewBindings.findChildViewById(rootView, id);
      if (switchViewAllowOwnerLookPatient == null) {
        break missingId;
      }

      id = R.id.switch_view_allow_owner_look_plan;
      SwitchView switchViewAllowOwnerLookPlan = ViewBindings.findChildViewById(rootView, id);
      if (switchViewAllowOwnerLookPlan == null) {
        break missingId;
      }

      id = R.id.switch_view_allow_team_look_patient;
      SwitchView switchViewAllowTeamLookPatient = ViewBindings.findChildViewById(rootView, id);
      if (switchViewAllowTeamLookPatient == null) {
        break missingId;
      }

      id = R.id.switch_view_allow_team_look_plan;
      SwitchView switchViewAllowTeamLookPlan = ViewBindings.findChildViewById(rootView, id);
      if (switchViewAllowTeamLookPlan == null) {
        break missingId;
      }

      id = R.id.switch_view_mute;
      SwitchView switchViewMute = ViewBindings.findChildViewById(rootView, id);
      if (switchViewMute == null) {
        break missingId;
      }

      id = R.id.switch_view_stick_top;
      SwitchView switchViewStickTop = ViewBindings.findChildViewById(rootView, id);
      if (switchViewStickTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new DialogTeamChatSettingDoctorAndDoctorBinding((LinearLayout) rootView, btnDisband,
          ivClose, llTeamName, qivHead, rlAllowOwnerLookPatient, rlAllowOwnerLookPlan,
          rlAllowTeamLookPatient, rlAllowTeamLookPlan, rlHead, switchViewAllowOwnerLookPatient,
          switchViewAllowOwnerLookPlan, switchViewAllowTeamLookPatient, switchViewAllowTeamLookPlan,
          switchViewMute, switchViewStickTop, tvCount, tvName, tvTeamName);
    }
    // Turns the numeric ID into its package:type/entry resource name, so a missing tv_name gives a
    // message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

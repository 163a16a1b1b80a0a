/*
 * Binds the activity_chat_team_setting_doctor_and_doctor layout to 21 typed view fields plus the
 * root. inflate loads the layout, optionally adds it to a parent, and hands the root to bind. bind
 * searches beneath the root for each id in declaration order and stops at the first one not found.
 * Only a complete set reaches the private constructor, and the root is kept as a LinearLayout for
 * getRoot. The class only stores views and sets no listener, text or switch state, so all
 * behaviour lives in whatever code reads these fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityChatTeamSettingDoctorAndDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarTail;

  @NonNull
  public final QMUIRoundButton btnDisband;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed TextView although the name starts with iv. The assignment in bind casts to TextView, so
   * the element under iv_invite must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView ivInvite;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAllowOwnerLookPatient;

  @NonNull
  public final RelativeLayout rlAllowOwnerLookPlan;

  @NonNull
  public final RelativeLayout rlAllowTeamLookPatient;

  @NonNull
  public final RelativeLayout rlAllowTeamLookPlan;

  /**
   * rl_head is bound as a LinearLayout, unlike the four rl_allow_* rows, which are
   * RelativeLayouts. The layout's element type, not the prefix, decides the field type.
   */
  @NonNull
  public final LinearLayout rlHead;

  /**
   * The four switch_view_allow_* fields share their suffixes with the four rl_allow_* rows. The
   * binding looks each one up separately and links no row to its switch.
   */
  @NonNull
  public final SwitchView switchViewAllowOwnerLookPatient;

  @NonNull
  public final SwitchView switchViewAllowOwnerLookPlan;

  @NonNull
  public final SwitchView switchViewAllowTeamLookPatient;

  @NonNull
  public final SwitchView switchViewAllowTeamLookPlan;

  /**
   * As with every field here, the binding neither reads nor changes the switch's state; it only
   * hands out the view found in the layout.
   */
  @NonNull
  public final SwitchView switchViewMute;

  @NonNull
  public final SwitchView switchViewStickTop;

  @NonNull
  public final TextView tvMemberAll;

  @NonNull
  public final TextView tvTeamName;

  /**
   * An ImageView despite the tv prefix. The same cast rule as ivInvite applies if the layout
   * element changes type.
   */
  @NonNull
  public final ImageView tvTeamNameTail;

  /**
   * Only bind calls this private constructor. The arguments are positional and many share a type,
   * such as six SwitchViews and four RelativeLayouts, so reordering parameters here without
   * matching the call in bind would silently swap views of the same type.
   */
  private ActivityChatTeamSettingDoctorAndDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarTail, @NonNull QMUIRoundButton btnDisband, @NonNull ImageView ivBack,
      @NonNull TextView ivInvite, @NonNull LinearLayout llTeamName,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAllowOwnerLookPatient, @NonNull RelativeLayout rlAllowOwnerLookPlan,
      @NonNull RelativeLayout rlAllowTeamLookPatient, @NonNull RelativeLayout rlAllowTeamLookPlan,
      @NonNull LinearLayout rlHead, @NonNull SwitchView switchViewAllowOwnerLookPatient,
      @NonNull SwitchView switchViewAllowOwnerLookPlan,
      @NonNull SwitchView switchViewAllowTeamLookPatient,
      @NonNull SwitchView switchViewAllowTeamLookPlan, @NonNull SwitchView switchViewMute,
      @NonNull SwitchView switchViewStickTop, @NonNull TextView tvMemberAll,
      @NonNull TextView tvTeamName, @NonNull ImageView tvTeamNameTail) {
    this.rootView = rootView;
    this.avatarTail = avatarTail;
    this.btnDisband = btnDisband;
    this.ivBack = ivBack;
    this.ivInvite = ivInvite;
    this.llTeamName = llTeamName;
    this.qivHead = qivHead;
    this.recyclerView = recyclerView;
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
    this.tvMemberAll = tvMemberAll;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameTail = tvTeamNameTail;
  }

  /**
   * Returns the root given to the constructor, the same view that inflate may have added to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamSettingDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamSettingDoctorAndDoctorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies layout params, and attaching is done below only on
    // request. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chat_team_setting_doctor_and_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamSettingDoctorAndDoctorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The 21 lookups run from avatar_tail to tv_team_name_tail. The first null leaves the block,
      // so later ids are never searched, and the error always names the earliest missing id.
      id = R.id.avatar_tail;
      ImageView avatarTail = ViewBindings.findChildViewById(rootView, id);
      if (avatarTail == null) {
        break missingId;
      }

      id = R.id.btn_disband;
      QMUIRoundButton btnDisband = ViewBindings.findChildViewById(rootView, id);
      if (btnDisband == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      // If iv_invite names a view that is not a TextView, this assignment throws
      // ClassCastException rather than leaving the block, since the check after it only catches
      // null.
      TextView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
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

      // The id recyclerView is camel case, unlike its snake_case neighbours. The R constant must
      // match the layout id exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // A row found without its matching switch still fails here, with this switch id in the
      // message.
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

      id = R.id.tv_member_all;
      TextView tvMemberAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAll == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_name_tail;
      ImageView tvTeamNameTail = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTail == null) {
        break missingId;
      }

      // Reached only with all 21 views non-null. The LinearLayout cast throws ClassCastException
      // if the layout's top element is of another type.
      return new ActivityChatTeamSettingDoctorAndDoctorBinding((LinearLayout) rootView, avatarTail,
          btnDisband, ivBack, ivInvite, llTeamName, qivHead, recyclerView, rlAllowOwnerLookPatient,
          rlAllowOwnerLookPlan, rlAllowTeamLookPatient, rlAllowTeamLookPlan, rlHead,
          switchViewAllowOwnerLookPatient, switchViewAllowOwnerLookPlan,
          switchViewAllowTeamLookPatient, switchViewAllowTeamLookPlan, switchViewMute,
          switchViewStickTop, tvMemberAll, tvTeamName, tvTeamNameTail);
    }
    // For example, a layout missing only switch_view_mute passes the first 16 lookups and leaves
    // the block at the 17th. id then holds switch_view_mute, so the message ends in
    // id/switch_view_mute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

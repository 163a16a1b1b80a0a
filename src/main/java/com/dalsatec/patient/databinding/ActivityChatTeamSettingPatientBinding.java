/*
 * Binds the team chat settings screen layout to fifteen typed view fields, so callers do not have
 * to look each view up themselves. Both inflate overloads build the tree from
 * R.layout.activity_chat_team_setting_patient and pass its root to bind. bind resolves every
 * required id in a fixed order. If an id is absent, it throws a NullPointerException naming that
 * id. If all are found, it hands the views to the private constructor, which stores them in final
 * fields.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityChatTeamSettingPatientBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarTail;

  @NonNull
  public final QMUIRoundButton btnDisband;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final SwitchView switchViewMute;

  @NonNull
  public final SwitchView switchViewStickTop;

  @NonNull
  public final TextView tvMemberAll;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ImageView tvTeamNameTail;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check
   * there.
   */
  private ActivityChatTeamSettingPatientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarTail, @NonNull QMUIRoundButton btnDisband, @NonNull ImageView ivBack,
      @NonNull ImageView ivInvite, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llTeamName, @NonNull QMUIRadiusImageView2 qivHead,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlHead,
      @NonNull SwitchView switchViewMute, @NonNull SwitchView switchViewStickTop,
      @NonNull TextView tvMemberAll, @NonNull TextView tvMyName, @NonNull TextView tvTeamName,
      @NonNull ImageView tvTeamNameTail) {
    this.rootView = rootView;
    this.avatarTail = avatarTail;
    this.btnDisband = btnDisband;
    this.ivBack = ivBack;
    this.ivInvite = ivInvite;
    this.llNickName = llNickName;
    this.llTeamName = llTeamName;
    this.qivHead = qivHead;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
    this.switchViewMute = switchViewMute;
    this.switchViewStickTop = switchViewStickTop;
    this.tvMemberAll = tvMemberAll;
    this.tvMyName = tvMyName;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameTail = tvTeamNameTail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTeamSettingPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTeamSettingPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching the root yet.
    View root = inflater.inflate(R.layout.activity_chat_team_setting_patient, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so the inflater's own attachment path is never used.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatTeamSettingPatientBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step assigns id before its lookup, and that order is what lets the code after the
      // block name the right view.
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
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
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

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast then throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityChatTeamSettingPatientBinding((LinearLayout) rootView, avatarTail,
          btnDisband, ivBack, ivInvite, llNickName, llTeamName, qivHead, recyclerView, rlHead,
          switchViewMute, switchViewStickTop, tvMemberAll, tvMyName, tvTeamName, tvTeamNameTail);
    }
    // Example: if avatar_tail is found but btn_disband is not, id equals R.id.btn_disband here and
    // getResourceName returns a name ending in :id/btn_disband.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, but an incomplete layout fails here
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

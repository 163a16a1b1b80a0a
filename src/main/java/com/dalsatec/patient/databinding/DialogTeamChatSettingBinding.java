/*
 * Builds the views of the dialog_team_chat_setting layout and holds them in one object. inflate
 * creates the view tree and passes its root to bind. bind looks up eleven required descendants by
 * ID and stores them, with the root, in a new instance whose fields never change. Callers read the
 * public view fields and show getRoot(). If the layout lacks any of those IDs, bind throws a
 * NullPointerException naming that view instead of returning a half-filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.dalsatec.patient.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogTeamChatSettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root has another type
   * throws ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnDisband;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final QMUIRadiusImageView2 qivHead;

  @NonNull
  public final SwitchView switchViewMute;

  @NonNull
  public final SwitchView switchViewStickTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it is
   * set here.
   */
  private DialogTeamChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnDisband, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llTeamName,
      @NonNull QMUIRadiusImageView2 qivHead, @NonNull SwitchView switchViewMute,
      @NonNull SwitchView switchViewStickTop, @NonNull TextView tvCount,
      @NonNull TextView tvMyName, @NonNull TextView tvName, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnDisband = btnDisband;
    this.ivClose = ivClose;
    this.llNickName = llNickName;
    this.llTeamName = llTeamName;
    this.qivHead = qivHead;
    this.switchViewMute = switchViewMute;
    this.switchViewStickTop = switchViewStickTop;
    this.tvCount = tvCount;
    this.tvMyName = tvMyName;
    this.tvName = tvName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot apply the root's layout_ attributes, so the root has no
   * layout params from its XML until it is added to a parent.
   */
  @NonNull
  public static DialogTeamChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because attaching makes inflate return the parent rather than the
    // layout root, and bind needs the root; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_team_chat_setting, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Labelled block: if every check passes, control reaches the return inside it. Any break skips
    // the return and leaves id holding the ID that failed.
    missingId: {
      // The lookups run in this fixed order, so if both iv_close and tv_name are absent, the
      // message names iv_close because it is checked first.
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

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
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

      return new DialogTeamChatSettingBinding((LinearLayout) rootView, btnDisband, ivClose,
          llNickName, llTeamName, qivHead, switchViewMute, switchViewStickTop, tvCount, tvMyName,
          tvName, tvTeamName);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing tv_count
    // gives text ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one team conversation row through the shared bindRow, using the conversation's own name
 * and avatar and a mute state worked out from the team's notify setting.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.databinding.TeamViewHolderLayoutPatientBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

/**
 * A team conversation row (both sides): team name and icon, muted when the
 * team's notifications are off.
 */
public class TeamViewHolderPatient extends BaseConversationViewHolder {
  private final TeamViewHolderLayoutPatientBinding binding;

  public TeamViewHolderPatient(TeamViewHolderLayoutPatientBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void onBindData(ConversationBean data, int position) {
    ConversationInfo info = data.infoData;
    Team team = info.getTeamInfo();
    // A row counts as muted only when team info is loaded and its notify type is Mute. Without
    // team info the row shows as unmuted instead of failing on null.
    boolean mute = team != null && team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
    bindRow(data, position, info.getName(), info.getAvatar(), mute, binding.avatarView, binding.qivHead,
        binding.conversationNameTv, binding.conversationMessageTv, binding.conversationTime,
        binding.conversationUnreadTv, binding.conversationMuteIv, binding.imgTop);
  }
}

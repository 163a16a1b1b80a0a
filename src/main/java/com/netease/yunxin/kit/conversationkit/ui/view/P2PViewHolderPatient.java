/*
 * Binds one patient-side P2P row. The shared bindRow fills the avatar, name, last message, time,
 * unread count, mute and pin views, with the name from userName and mute from the conversation's
 * own flag. The info line under the name is then set from the peer's user info through userLabel.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.databinding.P2pViewHolderLayoutPatientBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

/**
 * A P2P conversation row of the patient side; the line under the name tells the peer's role.
 */
public class P2PViewHolderPatient extends BaseConversationViewHolder {
  private final P2pViewHolderLayoutPatientBinding binding;

  public P2PViewHolderPatient(P2pViewHolderLayoutPatientBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  @Override
  public void onBindData(ConversationBean data, int position) {
    ConversationInfo info = data.infoData;
    bindRow(data, position, userName(info), info.getAvatar(), info.isMute(), binding.avatarView,
        binding.qivHead, binding.conversationNameTv, binding.conversationMessageTv,
        binding.conversationTime, binding.conversationUnreadTv, binding.conversationMuteIv,
        binding.imgTop);
    binding.conversationInfoTv.setText(userLabel(info.getUserInfo()));
  }
}

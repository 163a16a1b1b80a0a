/*
 * Binds one doctor-side P2P row. The shared bindRow fills the avatar, name, last message, time,
 * unread count, mute and pin views, taking the name from userName and mute from the conversation's
 * own flag. The info line is then filled from the peer's user info through userLabel.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.databinding.P2pViewHolderLayoutDoctorBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

/**
 * A P2P conversation row of the doctor side; the line under the name tells the peer's role.
 */
public class P2PViewHolderDoctor extends BaseConversationViewHolder {
  private final P2pViewHolderLayoutDoctorBinding binding;

  public P2PViewHolderDoctor(P2pViewHolderLayoutDoctorBinding binding) {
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

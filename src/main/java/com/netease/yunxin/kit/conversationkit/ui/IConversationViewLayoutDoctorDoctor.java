package com.netease.yunxin.kit.conversationkit.ui;

import com.netease.yunxin.kit.conversationkit.ui.view.ConversationDoctorDoctorLayout;

/** Used for updating the default settings of ConversationViewLayout. */
public interface IConversationViewLayoutDoctorDoctor {

  /**
   * layout custom
   *
   * @param layout
   */
  void customizeConversationLayout(ConversationDoctorDoctorLayout layout);
}

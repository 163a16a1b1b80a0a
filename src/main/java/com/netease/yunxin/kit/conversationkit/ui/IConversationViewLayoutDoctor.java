package com.netease.yunxin.kit.conversationkit.ui;

import com.netease.yunxin.kit.conversationkit.ui.view.ConversationDoctorLayout;

/** Used for updating the default settings of ConversationViewLayout. */
public interface IConversationViewLayoutDoctor {

  /**
   * layout custom
   *
   * @param layout
   */
  void customizeConversationLayout(ConversationDoctorLayout layout);
}

package com.netease.yunxin.kit.conversationkit.ui;

import com.netease.yunxin.kit.conversationkit.ui.view.ConversationPatientLayout;

/** Used for updating the default settings of ConversationViewLayout. */
public interface IConversationViewLayoutPatient {

  /**
   * layout custom
   *
   * @param layout
   */
  void customizeConversationLayout(ConversationPatientLayout layout);
}

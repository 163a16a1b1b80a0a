package com.netease.yunxin.kit.conversationkit.ui.view;

import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactoryDoctor;

/**
 * Conversation list rows of the doctor side; without a factory of its own it draws them with
 * DefaultViewHolderFactoryDoctor.
 */
public class ConversationDoctorAdapter extends BaseConversationAdapter {
  public ConversationDoctorAdapter() {
    super(new DefaultViewHolderFactoryDoctor());
  }
}

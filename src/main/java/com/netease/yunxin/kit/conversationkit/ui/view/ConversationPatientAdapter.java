package com.netease.yunxin.kit.conversationkit.ui.view;

import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactoryPatient;

/**
 * Conversation list rows of the patient side; without a factory of its own it draws them with
 * DefaultViewHolderFactoryPatient.
 */
public class ConversationPatientAdapter extends BaseConversationAdapter {
  public ConversationPatientAdapter() {
    super(new DefaultViewHolderFactoryPatient());
  }
}

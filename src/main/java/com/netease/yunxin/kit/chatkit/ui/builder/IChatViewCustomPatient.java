/*
 * Callback contract for customizing the layout of a ChatViewPatient instance.
 */
package com.netease.yunxin.kit.chatkit.ui.builder;

import com.netease.yunxin.kit.chatkit.ui.view.ChatViewPatient;

public interface IChatViewCustomPatient {
  public void customizeChatLayout(ChatViewPatient chatView );
}

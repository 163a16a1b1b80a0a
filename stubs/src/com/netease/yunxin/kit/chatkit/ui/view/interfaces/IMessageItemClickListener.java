/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: clicks on message rows; return true when handled. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IMessageItemClickListener {
  default boolean onMessageLongClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onMessageClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onUserIconClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onSelfIconClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onUserIconLongClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onSelfIconLongClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onReEditRevokeMessage(View view, int position, ChatMessageBean message) { return false; }

  default boolean onReplyMessageClick(View view, int position, String replyMessageUuid) { return false; }

  default boolean onSendFailBtnClick(View view, int position, ChatMessageBean message) { return false; }

  default boolean onTextSelected(View view, int position, ChatMessageBean message) { return false; }
}

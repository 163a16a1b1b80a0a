/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: actions of the message long-press menu; return true when handled. */
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import android.view.View;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IChatPopMenuClickListener {
  default boolean onCopy(ChatMessageBean message) { return false; }

  default boolean onReply(ChatMessageBean message) { return false; }

  default boolean onForward(ChatMessageBean message) { return false; }

  /** Pin (isMsgPin false) or unpin (true). */
  default boolean onSignal(ChatMessageBean message, boolean isMsgPin) { return false; }

  default boolean onCollection(ChatMessageBean message) { return false; }

  default boolean onDelete(ChatMessageBean message) { return false; }

  default boolean onRecall(ChatMessageBean message) { return false; }

  default boolean onCustom(View view, ChatMessageBean message, String action) { return false; }

  default boolean onMultiSelected(ChatMessageBean message) { return false; }
}

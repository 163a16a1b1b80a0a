/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: lets an app supply its own message view holders. */
package com.netease.yunxin.kit.chatkit.ui;

import android.view.ViewGroup;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public interface IChatFactory {
  /** The view type for a message, or -1 for the kit's choice. */
  int getItemViewType(ChatMessageBean message);

  /** A holder for the view type, or null for the kit's holder. */
  ChatBaseMessageViewHolder createViewHolder(ViewGroup parent, int viewType);
}

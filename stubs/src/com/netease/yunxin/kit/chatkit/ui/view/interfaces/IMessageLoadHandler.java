/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: paging requests of the message list. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.util.List;

public interface IMessageLoadHandler {
  /** Older messages before the first row are wanted. */
  void loadMoreForward(ChatMessageBean first);

  /** Newer messages after the last row are wanted. */
  void loadMoreBackground(ChatMessageBean last);

  void onVisibleItemChange(List<ChatMessageBean> visible);
}

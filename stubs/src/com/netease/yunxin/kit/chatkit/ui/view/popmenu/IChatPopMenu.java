/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: app hook that edits the long-press menu; unknown action ids reach onCustom. */
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.util.List;

public interface IChatPopMenu {
  default boolean showDefaultPopMenu() { return true; }

  default List<ChatPopMenuAction> customizePopMenu(List<ChatPopMenuAction> menu, ChatMessageBean message) { return menu; }
}

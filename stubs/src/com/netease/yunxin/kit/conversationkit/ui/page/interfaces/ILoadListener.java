/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: paging of a conversation list: loadMore gets the last row shown. */
package com.netease.yunxin.kit.conversationkit.ui.page.interfaces;

public interface ILoadListener {
  boolean hasMore();

  void loadMore(Object last);
}

/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a conversation-list row: the conversation, the route its click opens, its view type and the
 * route parameter (key and value). */
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

public class ConversationBean {
  public ConversationInfo infoData;
  public String router;
  public int viewType;
  public String paramKey;
  public String param;

  public ConversationBean(ConversationInfo infoData) { this.infoData = infoData; }

  public ConversationBean(ConversationInfo infoData, String router, int viewType, String paramKey, String param) {
    this.infoData = infoData;
    this.router = router;
    this.viewType = viewType;
    this.paramKey = paramKey;
    this.param = param;
  }
}

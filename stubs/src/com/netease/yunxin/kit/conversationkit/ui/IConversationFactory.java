/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: builds the rows and row views of a conversation list. */
package com.netease.yunxin.kit.conversationkit.ui;

import android.view.ViewGroup;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public interface IConversationFactory {
  ConversationBean CreateBean(ConversationInfo info);

  int getItemViewType(ConversationBean bean);

  BaseViewHolder<ConversationBean> createViewHolder(ViewGroup parent, int viewType);
}

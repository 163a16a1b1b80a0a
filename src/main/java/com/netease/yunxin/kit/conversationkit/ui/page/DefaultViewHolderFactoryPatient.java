package com.netease.yunxin.kit.conversationkit.ui.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.databinding.P2pViewHolderLayoutPatientBinding;
import com.netease.yunxin.kit.conversationkit.ui.databinding.TeamViewHolderLayoutPatientBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.view.P2PViewHolderPatient;
import com.netease.yunxin.kit.conversationkit.ui.view.TeamViewHolderPatient;

public class DefaultViewHolderFactoryPatient implements IConversationFactory {

  /**
   * P2P gets view type 1 and the p2p chat route. Team and SUPER_TEAM share type 2 and the team
   * chat route. The contact id goes under the key each route's activity reads ("account_id" for
   * p2p, "team_teamId" for teams), and other session types keep the bean built from info alone.
   */
  @Override
  public ConversationBean CreateBean(ConversationInfo info) {
    ConversationBean bean=new ConversationBean(info);
    if (info.getSessionType() == SessionTypeEnum.P2P) {
      bean=new ConversationBean(info,"imkit://chat/p2pChat.page",1,"account_id",info.getContactId());
    } else if (info.getSessionType() == SessionTypeEnum.Team || info.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
      bean=new ConversationBean(info,"imkit://chat/teamChat.page",2,"team_teamId",info.getContactId());
    }
    return  bean;
  }

  @Override
  public int getItemViewType(ConversationBean bean) {
    // The type stored by CreateBean is the value createViewHolder branches on.
    return bean.viewType;
  }

  @Override
  public BaseViewHolder<ConversationBean> createViewHolder(ViewGroup parent, int viewType) {
    // 1 and 2 must match the values set in CreateBean; any other type returns null.
    if (viewType == 1) {
      return new P2PViewHolderPatient(
              P2pViewHolderLayoutPatientBinding.inflate(
                      LayoutInflater.from(parent.getContext()), parent, false));
    } else if (viewType == 2) {
      return new TeamViewHolderPatient(
              TeamViewHolderLayoutPatientBinding.inflate(
                      LayoutInflater.from(parent.getContext()), parent, false));
    }
    return null;
  }
}

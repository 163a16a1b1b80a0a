/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the logged-in account's recent conversations in pages of 50. fetchConversation posts the first
 * page with status Success, loadMore the next page with status Finish. Rows come from the factory if one is set,
 * else P2P rows route to "imkit://chat/p2pChat.page" (view type 1) and team rows to "imkit://chat/teamChat.page"
 * (view type 2), with the contact id as "chat_account_id". Order: the comparator if set, else pinned first,
 * then newest first. While it lives it listens to NimStore: a message that arrives posts the fresh first page. */
package com.netease.yunxin.kit.conversationkit.ui.page.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ConversationViewModel extends ViewModel {
  private static final int PAGE = 50;
  private final MutableLiveData<FetchResult<List<ConversationBean>>> queryLiveData = new MutableLiveData<>();
  private Comparator<ConversationInfo> comparator;
  private IConversationFactory factory;
  private boolean hasMore;
  private final NimStore.Listener listener = new NimStore.Listener() {
    @Override
    public void onReceive(List<IMMessage> messages) { fetchConversation(); }
  };

  public ConversationViewModel() { NimStore.addListener(listener); }

  @Override
  protected void onCleared() { NimStore.removeListener(listener); }

  public void setComparator(Comparator<ConversationInfo> comparator) { this.comparator = comparator; }

  public void setConversationFactory(IConversationFactory factory) { this.factory = factory; }

  public LiveData<FetchResult<List<ConversationBean>>> getQueryLiveData() { return queryLiveData; }

  public void fetchConversation() { queryLiveData.setValue(new FetchResult<>(LoadStatus.Success, page(0))); }

  public void loadMore(ConversationBean last) {
    List<ConversationInfo> all = sorted();
    int from = 0;
    for (int i = 0; i < all.size(); i++) {
      ConversationInfo c = all.get(i);
      if (c.getContactId().equals(last.infoData.getContactId()) && c.getSessionType() == last.infoData.getSessionType()) from = i + 1;
    }
    queryLiveData.setValue(new FetchResult<>(LoadStatus.Finish, page(from)));
  }

  public boolean hasMore() { return hasMore; }

  /** Unread messages over all conversations of the logged-in account. */
  public int getUnreadCount() { return NimStore.totalUnread(); }

  private List<ConversationInfo> sorted() {
    List<ConversationInfo> list = new ArrayList<>();
    for (RecentContact r : NimStore.recentContacts()) list.add(new ConversationInfo(r));
    list.sort(comparator != null ? comparator : (a, b) -> a.isStickTop() != b.isStickTop() ? (a.isStickTop() ? -1 : 1) : Long.compare(b.getTime(), a.getTime()));
    return list;
  }

  private List<ConversationBean> page(int from) {
    List<ConversationInfo> all = sorted();
    int to = Math.min(all.size(), from + PAGE);
    hasMore = to < all.size();
    List<ConversationBean> beans = new ArrayList<>();
    for (int i = from; i < to; i++) beans.add(bean(all.get(i)));
    return beans;
  }

  private ConversationBean bean(ConversationInfo info) {
    if (factory != null) return factory.CreateBean(info);
    boolean p2p = info.getSessionType() == SessionTypeEnum.P2P;
    return new ConversationBean(info, p2p ? "imkit://chat/p2pChat.page" : "imkit://chat/teamChat.page", p2p ? 1 : 2, "chat_account_id", info.getContactId());
  }
}

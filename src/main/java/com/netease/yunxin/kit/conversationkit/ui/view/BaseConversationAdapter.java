/*
 * Keeps the conversation rows of a RecyclerView in one list. Every insert goes through put, which
 * allows one row per contact ID and session type. Each insert, pin change or comparator change
 * re-sorts the whole list and refreshes all rows. User, friend, team and mute updates find their
 * row by contact ID and by whether it is P2P, then patch its info in place without re-sorting.
 * View types and holders come from the factory picked by factory(), with the default factory as
 * fallback; the doctor and patient subclasses only pass in that default factory.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The rows of a conversation list, one per contact, kept in order: the comparator if one is set,
 * else pinned rows first and then the newest first. Row views come from the factory if one is set,
 * else from the adapter's default factory.
 */
public abstract class BaseConversationAdapter extends RecyclerView.Adapter<BaseViewHolder<ConversationBean>> {
  /**
   * Pinned rows come before unpinned ones, and within the same pin state the larger time comes
   * first: times 200 and 100 sort as 200, then 100. Long.compare avoids the overflow that
   * subtracting two longs could cause.
   */
  private static final Comparator<ConversationInfo> DEFAULT_ORDER = (a, b) ->
      a.isStickTop() != b.isStickTop() ? (a.isStickTop() ? -1 : 1) : Long.compare(b.getTime(), a.getTime());

  private final List<ConversationBean> data = new ArrayList<>();
  private final IConversationFactory defaultFactory;
  private IConversationFactory factory;
  private Comparator<ConversationInfo> comparator = DEFAULT_ORDER;
  private ViewHolderClickListener<ConversationBean> clickListener;

  protected BaseConversationAdapter(IConversationFactory defaultFactory) {
    this.defaultFactory = defaultFactory;
  }

  public void setViewHolderClickListener(ViewHolderClickListener<ConversationBean> listener) {
    this.clickListener = listener;
    // The listener is only handed to holders in onBindViewHolder, so every row is rebound to stop
    // visible rows from keeping the old listener.
    notifyDataSetChanged();
  }

  public void setViewHolderFactory(IConversationFactory factory) {
    this.factory = factory;
    notifyDataSetChanged();
  }

  public void setComparator(Comparator<ConversationInfo> comparator) {
    // Passing null restores the default order instead of storing a null comparator that
    // sortAndNotify would then call.
    this.comparator = comparator == null ? DEFAULT_ORDER : comparator;
    sortAndNotify();
  }

  private IConversationFactory factory() {
    return factory != null ? factory : defaultFactory;
  }

  @Override
  public int getItemViewType(int position) {
    return factory().getItemViewType(data.get(position));
  }

  @NonNull
  @Override
  public BaseViewHolder<ConversationBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseViewHolder<ConversationBean> holder = factory().createViewHolder(parent, viewType);
    // If the chosen factory returns no holder, the default factory builds one instead. Any view
    // type other than 2 is passed to it as 1, so it only ever receives 1 or 2 here.
    return holder != null ? holder : defaultFactory.createViewHolder(parent, viewType == 2 ? 2 : 1);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<ConversationBean> holder, int position) {
    holder.setItemOnClickListener(clickListener);
    holder.onBindData(data.get(position), position);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public ConversationBean getData(int position) {
    // Positions out of range, including -1, give null instead of throwing.
    return position >= 0 && position < data.size() ? data.get(position) : null;
  }

  public void setData(List<ConversationBean> list) {
    data.clear();
    // Goes through appendData so the new rows are deduplicated, sorted and notified in one pass.
    appendData(list);
  }

  public void appendData(List<ConversationBean> list) {
    if (list != null) {
      for (ConversationBean bean : list) put(bean);
    }
    sortAndNotify();
  }

  public void update(List<ConversationBean> list) {
    appendData(list);
  }

  public void update(ConversationBean bean) {
    put(bean);
    sortAndNotify();
  }

  public void updateUserInfo(List<UserInfo> users) {
    if (users == null) return;
    for (UserInfo user : users) {
      // True limits the match to P2P rows, so a team row with the same ID as this account is left
      // alone.
      ConversationBean bean = find(user.getAccount(), true);
      if (bean != null) bean.infoData.setUserInfo(user);
    }
    // Only the content of rows changes here and their order stays as it is, so a full rebind is
    // enough without sorting.
    notifyDataSetChanged();
  }

  public void updateFriendInfo(List<FriendInfo> friends) {
    if (friends == null) return;
    for (FriendInfo friend : friends) {
      ConversationBean bean = find(friend.getAccount(), true);
      if (bean != null && friend.getUserInfo() != null) bean.infoData.setUserInfo(friend.getUserInfo());
    }
    notifyDataSetChanged();
  }

  public void updateTeamInfo(List<Team> teams) {
    if (teams == null) return;
    for (Team team : teams) {
      // False matches only rows that are not P2P, so a P2P row whose contact ID equals a team ID
      // is not given team info.
      ConversationBean bean = find(team.getId(), false);
      if (bean != null) bean.infoData.setTeamInfo(team);
    }
    notifyDataSetChanged();
  }

  public void updateMuteInfo(MuteListChangedNotify notify) {
    ConversationBean bean = notify == null ? null : find(notify.getAccount(), true);
    if (bean != null) {
      bean.infoData.setMute(notify.isMute());
      // Only the one changed row is rebound, because the order does not depend on mute state.
      notifyItemChanged(data.indexOf(bean));
    }
  }

  public void removeData(List<ConversationBean> list) {
    if (list == null) return;
    for (ConversationBean bean : list) removeData(bean.infoData.getContactId());
  }

  public void removeData(String contactId) {
    // Walks backwards so that removing index i does not shift the indexes still to be visited.
    // Every row with this contact ID is removed, whatever its session type.
    for (int i = data.size() - 1; i >= 0; i--) {
      if (TextUtils.equals(data.get(i).infoData.getContactId(), contactId)) {
        data.remove(i);
        notifyItemRemoved(i);
      }
    }
  }

  public void removeAll() {
    data.clear();
    notifyDataSetChanged();
  }

  public void addStickTop(String contactId) {
    setStickTop(contactId, true);
  }

  public void removeStickTop(String contactId) {
    setStickTop(contactId, false);
  }

  private void setStickTop(String contactId, boolean stickTop) {
    for (ConversationBean bean : data) {
      if (TextUtils.equals(bean.infoData.getContactId(), contactId)) bean.infoData.setStickTop(stickTop);
    }
    sortAndNotify();
  }

  /** Replaces the row of the same conversation, or adds the bean. */
  private void put(ConversationBean bean) {
    for (int i = 0; i < data.size(); i++) {
      ConversationInfo info = data.get(i).infoData;
      // A row is the same conversation only when both the contact ID and the session type match.
      // The new bean takes the old one's index, and the sort that follows every put moves it if
      // its time or pin state changed.
      if (TextUtils.equals(info.getContactId(), bean.infoData.getContactId()) && info.getSessionType() == bean.infoData.getSessionType()) {
        data.set(i, bean);
        return;
      }
    }
    data.add(bean);
  }

  private ConversationBean find(String contactId, boolean p2p) {
    for (ConversationBean bean : data) {
      boolean isP2p = bean.infoData.getSessionType() == SessionTypeEnum.P2P;
      if (isP2p == p2p && TextUtils.equals(bean.infoData.getContactId(), contactId)) return bean;
    }
    return null;
  }

  private void sortAndNotify() {
    // Compares the rows' info objects. List.sort is stable, so rows that compare equal keep their
    // current relative order.
    data.sort((a, b) -> comparator.compare(a.infoData, b.infoData));
    notifyDataSetChanged();
  }
}

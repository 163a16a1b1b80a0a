/*
 * Shows a scrollable conversation list in this frame and swaps it with an empty-state layout,
 * forwarding all list data to a ConversationDoctorAdapter. setAdapter must run before the
 * listener, factory and comparator setters, because those use the adapter without a null check.
 * Until then, the data and update methods do nothing. When scrolling comes to rest near the end of
 * the list and the load listener reports more, the listener is asked for the next page. The last
 * loaded bean is passed as the anchor for that page.
 */
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewDoctorBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener;
import com.netease.yunxin.kit.corekit.im.model.FriendInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.Comparator;
import java.util.List;

/**
 * 会话列表视图
 */
public class ConversationViewDoctor extends FrameLayout {
    private final String TAG = "ConversationViewDoctor";
    /**
     * Number of items from the end of the list at which the next page is requested when scrolling
     * stops.
     */
    private final int LOAD_MORE_DIFF = 5;

    /**
     * Kept as a field so the scroll listener can ask it for the last visible position.
     */
    private LinearLayoutManager layoutManager;

    private ConversationViewDoctorBinding viewBinding;
    private ConversationDoctorAdapter adapter;
    // 加载更多会话回调
    private ILoadListener loadMoreListener;

    public ConversationViewDoctor(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ConversationViewDoctor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConversationViewDoctor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // The root is inflated without a parent and then added with MATCH_PARENT, so the whole
        // layout fills this frame.
        viewBinding = ConversationViewDoctorBinding.inflate(LayoutInflater.from(getContext()));
        addView(viewBinding.getRoot(),new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        layoutManager = new LinearLayoutManager(getContext());
        viewBinding.swipeRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter() {
        // Each call creates a new, empty adapter and registers one more scroll listener alongside
        // any added earlier.
        adapter = new ConversationDoctorAdapter();
        viewBinding.swipeRecyclerView.setAdapter(adapter);

        viewBinding.swipeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling comes to rest means at most one request per scroll,
                // not one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 20 items and position 16 last visible, 20 < 16 + 5 holds and a
                    // page is requested. With position 14 last visible, 20 < 19 fails and nothing
                    // is requested.
                    if (loadMoreListener != null && loadMoreListener.hasMore() &&
                            adapter.getItemCount() < lastPosition + LOAD_MORE_DIFF) {
                        // The bean at the last index, for example index 19 of 20, is the anchor
                        // from which the listener loads the following page.
                        int count = adapter.getItemCount() - 1;
                        ConversationBean bean = adapter.getData(count);
                        loadMoreListener.loadMore(bean);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public ConversationDoctorAdapter getAdapter() {
        return adapter;
    }

    public ConversationViewDoctorBinding getViewBinding() {
        return viewBinding;
    }

    public void setLoadMoreListener(ILoadListener loadMoreListener) {
        // The field is read at every idle scroll event, so it can be set before or after
        // setAdapter.
        this.loadMoreListener = loadMoreListener;
    }

    public void showEmpty() {
        // showEmpty and hideEmpty always set the two views to opposite visibilities, so exactly
        // one of them is shown.
        viewBinding.swipeRecyclerView.setVisibility(GONE);
        viewBinding.layoutEmpty.setVisibility(VISIBLE);
    }

    public void hideEmpty() {
        viewBinding.swipeRecyclerView.setVisibility(VISIBLE);
        viewBinding.layoutEmpty.setVisibility(GONE);
    }

    public void setItemClickListener(@Nullable ViewHolderClickListener listener) {
        // Needs setAdapter to have run first. The same holds for setViewHolderFactory and
        // setComparator.
        adapter.setViewHolderClickListener(listener);
    }

    /**
     * 设置 ViewHolder 工厂类
     */
    public void setViewHolderFactory(IConversationFactory factory) {
        adapter.setViewHolderFactory(factory);
    }

    /**
     * 设置会话列表排序器
     *
     * @param comparator 排序器
     */
    public void setComparator(Comparator<ConversationInfo> comparator) {
        adapter.setComparator(comparator);
    }

    /**
     * 初始化会话列表数据
     */
    public void setData(List<ConversationBean> data) {
        if (adapter != null) {

            adapter.setData(data);

            // The empty state is decided from the adapter's count after the replacement, not from
            // the size of the list passed in.
            if (adapter.getItemCount() == 0) {
                showEmpty();
            } else {
                hideEmpty();
            }
        }
    }

    /**
     * 加载更多会话列表数据
     */
    public void addData(List<ConversationBean> data) {
        if (adapter != null) {
            // The empty or list visibility is left unchanged here; only setData switches it.
            adapter.appendData(data);
        }
    }

    /**
     * 更新会话列表数据
     *
     */
    public void update(List<ConversationBean> dataList) {
        if (adapter != null) {
            adapter.update(dataList);
        }
    }

    /**
     * 更新单个会话数据
     */
    public void update(ConversationBean data) {
        if (adapter != null) {
            adapter.update(data);
        }
    }

    /**
     * 更新用户信息，使用到用户信息更新已有会话项信息
     */
    public void updateUserInfo(List<UserInfo> users) {
        if (adapter != null) {
            // The user, friend, team and mute updates are all passed to the adapter as they are,
            // which refreshes the items it already holds.
            adapter.updateUserInfo(users);
        }
    }

    /**
     * 更新好友信息，使用到好友信息更新已有会话项信息
     */
    public void updateFriendInfo(List<FriendInfo> friendList) {
        if (adapter != null) {
            adapter.updateFriendInfo(friendList);
        }
    }

    /**
     * 更新群信息，使用到群信息更新已有会话项信息
     */
    public void updateTeamInfo(List<Team> teams) {
        if (adapter != null) {
            adapter.updateTeamInfo(teams);
        }
    }

    /**
     * 更新单聊静音信息，使用到单聊静音信息更新已有会话项信息
     */
    public void updateMuteInfo(MuteListChangedNotify notify) {
        if (adapter != null) {
            adapter.updateMuteInfo(notify);
        }
    }

    /**
     * 删除列表会话数据
     */
    public void remove(List<ConversationBean> data) {
        if (adapter != null) {
            adapter.removeData(data);
        }
    }

    /**
     * 删除列表所有会话数据
     */
    public void removeAll() {
        if (adapter != null) {
            // Visibility is not changed here, so the list stays visible even after it is emptied
            // until setData or showEmpty is called.
            adapter.removeAll();
        }
    }

    /**
     * 删除会话数据
     */
    public void removeConversation(String conversationId) {
        if (adapter != null) {
            adapter.removeData(conversationId);
        }
    }

    /**
     * 设置会话置顶
     */
    public void addStickTop(String sessionId) {
        if (adapter != null) {
            adapter.addStickTop(sessionId);
        }
    }

    /**
     * 设置取消会话置顶
     */
    public void removeStickTop(String sessionId) {
        if (adapter != null) {
            adapter.removeStickTop(sessionId);
        }
    }
}

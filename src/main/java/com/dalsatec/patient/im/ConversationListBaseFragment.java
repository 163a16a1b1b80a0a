package com.dalsatec.patient.im;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yunxin.kit.common.ui.fragments.BaseFragment;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener;
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel;

/**
 * What the conversation lists of both programs share: the view model, paged by the list, fetched
 * again on every resume, and the "network unavailable" line.
 */
public abstract class ConversationListBaseFragment extends BaseFragment implements ILoadListener {

    protected ConversationViewModel viewModel;

    /** Shows the list's "network unavailable" line while there is no network. */
    protected abstract void setNetWorkState(boolean available);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        NetworkUtils.registerNetworkStatusChangedListener(networkStateListener);
    }

    private final NetworkUtils.NetworkStateListener networkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onAvailable(NetworkInfo info) {
            setNetWorkState(true);
        }

        @Override
        public void onLost(NetworkInfo info) {
            setNetWorkState(false);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        viewModel.fetchConversation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStateListener);
    }

    @Override
    public boolean hasMore() {
        return viewModel.hasMore();
    }

    @Override
    public void loadMore(Object last) {
        if (last instanceof ConversationBean) {
            viewModel.loadMore((ConversationBean) last);
        }
    }
}

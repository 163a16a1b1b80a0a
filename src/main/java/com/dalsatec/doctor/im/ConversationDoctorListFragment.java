package com.dalsatec.doctor.im;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.ui.ChatSearchActivity;
import com.netease.yunxin.kit.common.ui.fragments.BaseFragment;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationDoctorListFragmentBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactoryDoctor;
import com.netease.yunxin.kit.conversationkit.ui.page.interfaces.ILoadListener;
import com.netease.yunxin.kit.conversationkit.ui.page.viewmodel.ConversationViewModel;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewDoctorDoctor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The doctor's conversations with doctors and managers, and doctors' teams (consultation room,
 * doctor page). When there are none, the empty view's button starts a new group.
 */
public class ConversationDoctorListFragment extends BaseFragment implements ILoadListener {

    private ConversationDoctorListFragmentBinding viewBinding;

    private ConversationViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = ConversationDoctorListFragmentBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.conversationViewLayout.getTitleBar().setVisibility(View.GONE);
        DefaultViewHolderFactoryDoctor factory = new DefaultViewHolderFactoryDoctor();
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);
        viewModel.setConversationFactory(factory);

        ConversationViewDoctorDoctor conversationView = viewBinding.conversationViewLayout.getConversationView();
        conversationView.setAdapter();
        conversationView.setViewHolderFactory(factory);
        conversationView.setLoadMoreListener(this);
        conversationView.setItemClickListener(new ViewHolderClickListener<ConversationBean>() {
            @Override
            public boolean onClick(View v, ConversationBean data, int position) {
                ConversationDoctorRouter.open(getContext(), data);
                return true;
            }
        });
        conversationView.setEmptyCallbackListener(() -> {
            String route = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/messageAddGroupPage");
            if (route != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                MyFlutterBoostRouter.INSTANCE.openOptions(route, map);
            }
        });
        conversationView.getViewBinding().searchEt.setFocusable(false);
        conversationView.getViewBinding().searchEt.setOnClickListener(v -> startActivity(new Intent(requireContext(), ChatSearchActivity.class)));

        viewModel.getQueryLiveData().observe(getViewLifecycleOwner(), result -> {
            List<ConversationBean> list = new ArrayList<>();
            for (ConversationBean bean : result.getData()) {
                if (!ConversationDoctorRouter.isWithPatient(bean)) list.add(bean);
            }
            if (result.getLoadStatus() == LoadStatus.Success) {
                conversationView.setData(list);
            } else if (result.getLoadStatus() == LoadStatus.Finish) {
                conversationView.addData(list);
            }
        });
        NetworkUtils.registerNetworkStatusChangedListener(networkStateListener);
    }

    private final NetworkUtils.NetworkStateListener networkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onAvailable(NetworkInfo info) {
            viewBinding.conversationViewLayout.setNetWorkState(true);
        }

        @Override
        public void onLost(NetworkInfo info) {
            viewBinding.conversationViewLayout.setNetWorkState(false);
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

package com.dalsatec.patient.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatec.boost.MessageEvent;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.common.ui.viewholder.ViewHolderClickListener;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationPatientFragmentBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.page.DefaultViewHolderFactoryPatient;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationViewPatient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The patient's recent conversations (first page of the message tab, and ConversationPatientActivity).
 * The list is fetched again on every resume, and each fetch reports the unread total as
 * "PatientChatBadge" for the message tab's badge.
 */
public class ConversationPatientFragment extends ConversationListBaseFragment {

    private ConversationPatientFragmentBinding viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = ConversationPatientFragmentBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosts show their own title.
        viewBinding.conversationViewLayout.getTitleBar().setVisibility(View.GONE);
        DefaultViewHolderFactoryPatient factory = new DefaultViewHolderFactoryPatient();
        viewModel.setConversationFactory(factory);

        ConversationViewPatient conversationView = viewBinding.conversationViewLayout.getConversationView();
        conversationView.setAdapter();
        conversationView.setViewHolderFactory(factory);
        conversationView.setLoadMoreListener(this);
        conversationView.setItemClickListener(new ViewHolderClickListener<ConversationBean>() {
            @Override
            public boolean onClick(View v, ConversationBean data, int position) {
                openChat(data);
                return true;
            }
        });
        viewModel.getQueryLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result.getLoadStatus() == LoadStatus.Success) {
                conversationView.setData(result.getData());
            } else if (result.getLoadStatus() == LoadStatus.Finish) {
                conversationView.addData(result.getData());
            }
            EventBus.getDefault().post(new MessageEvent("PatientChatBadge", String.valueOf(viewModel.getUnreadCount())));
        });
    }

    /**
     * P2P rows also tell the chat whether the peer is a doctor (userType 0) or a manager (3).
     */
    private void openChat(ConversationBean data) {
        XKitRouter.RouterOptions options = XKitRouter.withKey(data.router).withParam(data.paramKey, data.param).withContext(getContext());
        if (data.infoData.getSessionType() == SessionTypeEnum.P2P) {
            UserInfo userInfo = data.infoData.getUserInfo();
            Map<String, Object> map = userInfo == null ? null : userInfo.getExtensionMap();
            Object userType = map == null ? null : map.get("userType");
            options.withParam("is_doctor", Integer.valueOf(0).equals(userType))
                    .withParam("is_manager", Integer.valueOf(3).equals(userType));
        }
        options.navigate();
    }

    @Override
    protected void setNetWorkState(boolean available) {
        viewBinding.conversationViewLayout.setNetWorkState(available);
    }
}

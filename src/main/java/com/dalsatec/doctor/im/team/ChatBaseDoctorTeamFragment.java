package com.dalsatec.doctor.im.team;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsatec.doctor.im.ChatDoctorCommonFragment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatLayoutFragmentDoctorTeamBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;

/**
 * Base of the doctor's team chat. It keeps the team id and whether the session is pinned to the
 * top of the conversation list.
 */
public abstract class ChatBaseDoctorTeamFragment extends ChatDoctorCommonFragment<ChatLayoutFragmentDoctorTeamBinding> {

    public String teamId;

    public boolean isStickTop = false;

    @Override
    protected ChatLayoutFragmentDoctorTeamBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatLayoutFragmentDoctorTeamBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseChatView<?> getChatView() {
        return binding.chatView;
    }

    /**
     * Called by the host activity when it receives a new intent.
     */
    public void onNewIntent(Intent intent) {
    }
}

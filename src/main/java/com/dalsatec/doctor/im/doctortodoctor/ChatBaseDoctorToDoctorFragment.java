/*
 * Supplies the doctor-to-doctor chat layout to ChatDoctorCommonFragment by implementing its two
 * layout hooks, inflateBinding and getChatView; subclasses add the rest.
 */
package com.dalsatec.doctor.im.doctortodoctor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalsatec.doctor.im.ChatDoctorCommonFragment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatLayoutFragmentDoctorToDoctorBinding;
import com.netease.yunxin.kit.chatkit.ui.view.BaseChatView;

/**
 * Base of the P2P chat between two doctors (or a doctor and a manager).
 */
public abstract class ChatBaseDoctorToDoctorFragment extends ChatDoctorCommonFragment<ChatLayoutFragmentDoctorToDoctorBinding> {

    /**
     * attachToParent is false, so this call does not add the root to container.
     */
    @Override
    protected ChatLayoutFragmentDoctorToDoctorBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatLayoutFragmentDoctorToDoctorBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseChatView<?> getChatView() {
        return binding.chatView;
    }
}

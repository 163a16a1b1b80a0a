/*
 * Hosts the doctor's conversation list as a child fragment and rebuilds it whenever an EventBus
 * MessageEvent carrying "refreshChatList" arrives, between subscribing in beforeRegister and
 * unsubscribing in beforeDestroy.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsatec.boost.MessageEvent
import com.dalsatec.doctor.im.ConversationDoctorListFragment
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentConsultationRoomDoctorBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsultationRoomDoctorFragment : BaseBindingFragment<FragmentConsultationRoomDoctorBinding>() {


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentConsultationRoomDoctorBinding {
        return FragmentConsultationRoomDoctorBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        showChildFragment()
    }

    /**
     * The guard keeps a repeated call from registering twice, which EventBus rejects with an
     * exception.
     */
    override fun beforeRegister() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.beforeRegister()
    }

    /**
     * Delivered on the main thread, as the fragment transaction needs; other message strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: MessageEvent) {
        when (event.message) {
            "refreshChatList" -> {
                showChildFragment()
            }
        }
    }

    private fun showChildFragment() {
        binding.conversationContainerDoctor.apply {
            try {
                // Each call swaps in a fresh list fragment, dropping the old one's state;
                // commitAllowingStateLoss allows this after state is saved, and exceptions are
                // only printed.
                childFragmentManager.beginTransaction()
                    .replace(R.id.conversation_container_doctor, ConversationDoctorListFragment())
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
        super.beforeDestroy()
    }


}

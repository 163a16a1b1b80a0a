/*
 * Gives the doctor seven shortcut tiles, each opening a Flutter page through
 * openOptionsWithDoctorAuth, and embeds the patient conversation list in a child container. The
 * list fragment is replaced with a new instance when the view is built and whenever a
 * "refreshChatList" MessageEvent arrives. Those events arrive only between registration in
 * beforeRegister and unregistration in beforeDestroy.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.im.ConversationPatientListFragment
import com.dalsatec.patient.R
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentConsultationRoomPatientBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 诊室 患者页: shortcut tiles to the doctor's patient tools and, below them, the doctor↔patient
 * conversation list, rebuilt on "refreshChatList" like the doctor page.
 */
class ConsultationRoomPatientFragment : BaseBindingFragment<FragmentConsultationRoomPatientBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentConsultationRoomPatientBinding {
        return FragmentConsultationRoomPatientBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        binding.addPatientContainer.setOnClickListener { open(MyFlutterBoostRouter.addPatientPage) }
        binding.managementPatientContainer.setOnClickListener { open(MyFlutterBoostRouter.patientManagePage) }
        binding.massMessageContainer.setOnClickListener { open(MyFlutterBoostRouter.massMessagingPage) }
        binding.planContainer.setOnClickListener { open(MyFlutterBoostRouter.managePlanPage) }
        binding.knowledgeContainer.setOnClickListener { open(MyFlutterBoostRouter.teaKnowPage) }
        binding.gaugeContainer.setOnClickListener { open(MyFlutterBoostRouter.scalePage) }
        binding.investigationContainer.setOnClickListener { open(MyFlutterBoostRouter.questionnairePage) }
        showChildFragment()
    }

    /**
     * All tiles share this single entry point, so each one goes through openOptionsWithDoctorAuth
     * rather than a plain open.
     */
    private fun open(pageName: String) {
        MyFlutterBoostRouter.openOptionsWithDoctorAuth(pageName)
    }

    override fun beforeRegister() {
        // The isRegistered guard avoids EventBus's exception when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.beforeRegister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: MessageEvent) {
        when (event.message) {
            "refreshChatList" -> {
                showChildFragment()
            }
        }
    }

    /**
     * replace discards the previous list fragment and its state, so every call reloads the list
     * from scratch. commitAllowingStateLoss lets a commit made after state is saved still go
     * through, at the cost that the change may not survive a restore. Any other exception is only
     * printed.
     */
    private fun showChildFragment() {
        try {
            childFragmentManager.beginTransaction()
                .replace(R.id.conversation_container_patient, ConversationPatientListFragment())
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
        super.beforeDestroy()
    }
}

/*
 * After the medication popup closes, reloads home data through the fragment's view model and posts
 * a refreshDaily EventBus event tagged drug for other subscribers.
 */
package com.dalsatec.patient.ui.home

import com.dalsatec.boost.MessageEvent
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus

class DrugPlanDismissCallback(private val fragment: HomeFragment) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        fragment.viewModel.getPatientHomeData()
        EventBus.getDefault().post(MessageEvent("refreshDaily", "drug"))
    }
}

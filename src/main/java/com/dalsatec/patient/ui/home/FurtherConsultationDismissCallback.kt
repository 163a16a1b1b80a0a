/*
 * When the follow-up visit popup closes, asks the fragment's view model to reload home data so the
 * reminder counts update.
 */
package com.dalsatec.patient.ui.home

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class FurtherConsultationDismissCallback(private val fragment: HomeFragment) : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        fragment.viewModel.getPatientHomeData()
    }
}

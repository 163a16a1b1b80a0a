/*
 * Each call is delegated to one ApiHelpPatientMainImpl built over ApiEngine.apiService, and its
 * Flow is handed back unchanged. No method here suspends, so collecting the Flow is left to the
 * caller.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.MedicalRemindBean
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.bean.RecommendDoctorList
import com.dalsatec.patient.bean.RefuteRumourBean
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.net.help.ApiHelpPatientMainImpl
import com.dalsatec.patient.util.AccountManager
import kotlinx.coroutines.flow.Flow

class PatientHomePageRepository {

    private val apiService = ApiEngine.apiService

    /**
     * This is built from the field above, so apiService must stay declared first, because property
     * initializers run in order.
     */
    private val apiHelpPatientMain = ApiHelpPatientMainImpl(apiService)

    fun getMainPageData(): Flow<PatientHomePageBean> {
        return apiHelpPatientMain.getPatientMainPageData()
    }

    fun getMedicalRemind(): Flow<MedicalRemindBean> {
        // The user id is read from AccountManager when this method is called, not when the Flow is
        // collected.
        return apiHelpPatientMain.getPatientMedicalRemind(AccountManager.getInstance().userId)
    }

    fun getMensesSetting(): Flow<Any> {
        return apiHelpPatientMain.getMensesSetting()
    }

    fun getRefuteRumourToday(): Flow<RefuteRumourBean> {
        return apiHelpPatientMain.getRefuteRumourToday()
    }

    fun getDoctorRecommended(): Flow<RecommendDoctorList> {
        return apiHelpPatientMain.getDoctorRecommended()
    }
}

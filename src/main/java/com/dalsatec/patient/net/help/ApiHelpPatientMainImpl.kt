/*
 * Wraps each ApiService call in a cold flow that emits the response body once. The request runs
 * only when the flow is collected, and runs again on every new collection.
 */
package com.dalsatec.patient.net.help

import com.dalsatec.patient.bean.MedicalRemindBean
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.bean.RecommendDoctorList
import com.dalsatec.patient.bean.RefuteRumourBean
import com.dalsatec.patient.net.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApiHelpPatientMainImpl(private val apiService: ApiService) : ApiHelpPatientMain {

    //获取首页信息
    override fun getPatientMainPageData(): Flow<PatientHomePageBean> {
        // A failing or throwing call reaches the collector as an exception, because nothing here
        // catches it.
        return flow { emit(apiService.getPatientMainPageData().body) }
    }

    override fun getPatientMedicalRemind(patientId: String): Flow<MedicalRemindBean> {
        return flow {
            emit(apiService.getPatientMedicalRemind(patientId).body)
        }
    }

    //辟谣
    override fun getRefuteRumourToday(): Flow<RefuteRumourBean> {
        return flow { emit(apiService.getRefuteRumorToday().body) }
    }

    //推荐医生
    override fun getDoctorRecommended(): Flow<RecommendDoctorList> {
        return flow { emit(apiService.getDoctorRecommended().body) }
    }

    //经期设置
    override fun getMensesSetting(): Flow<Any> {
        // The body is typed Any, so callers get no typed settings object from this flow.
        return flow { emit(apiService.getMensesSetting().body) }
    }

}

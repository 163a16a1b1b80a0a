/*
 * Lists the patient home-screen data sources, each returned as a Flow of a single response type.
 * Only getPatientMedicalRemind takes an argument, the patient whose reminders are wanted.
 */
package com.dalsatec.patient.net.help

import com.dalsatec.patient.bean.MedicalRemindBean
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.bean.RecommendDoctorList
import com.dalsatec.patient.bean.RefuteRumourBean
import kotlinx.coroutines.flow.Flow

interface ApiHelpPatientMain {

    fun getPatientMainPageData(): Flow<PatientHomePageBean>

    fun getPatientMedicalRemind(patientId: String): Flow<MedicalRemindBean>

    fun getRefuteRumourToday(): Flow<RefuteRumourBean>

    fun getDoctorRecommended(): Flow<RecommendDoctorList>

    fun getMensesSetting(): Flow<Any>
}

/*
 * Wraps the patient API service and unwraps each call's apiData, so callers get plain patient
 * pages or groups instead of the response wrapper.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.net.ApiEngine

class AllPatientRepository {

    /**
     * size defaults to 20, which matches the service's own default.
     */
    suspend fun getAllPatient(doctorId: Int, keyword: String,current: Int, size: Int = 20) :PagesBody<List<PatientBean>>{
        return ApiEngine.allPatientApiService.getAllPatient(doctorId, keyword, current,size).apiData
    }

    suspend fun getAllPatientByGroup(doctorId: Int) : List<PatientGroupBean>{
        return ApiEngine.allPatientApiService.getAllPatientByGroup(doctorId).apiData
    }
}

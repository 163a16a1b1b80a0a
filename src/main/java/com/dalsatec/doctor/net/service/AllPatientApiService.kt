/*
 * Declares Retrofit suspend GET endpoints for a doctor's patients. One is a paged keyword search
 * and the other is a listing grouped by patient group; both return their payload inside
 * ApiCommonResponse.
 */
package com.dalsatec.doctor.net.service

import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.GET
import retrofit2.http.Query

const val GET_ALL_PATIENT_API = "/doctor/patient/queryAllPatient"

const val GET_ALL_PATIENT_BY_GROUP_API = "/doctor/patient/queryPatientByGroup"

interface AllPatientApiService {

    /**
     * pageSize defaults to 20 when omitted, and currentPage is sent exactly as the caller passes
     * it.
     */
    @GET(GET_ALL_PATIENT_API)
    suspend fun getAllPatient(
        @Query("doctorId") doctorId: Int,
        @Query("keyword") keyword: String,
        @Query("currentPage") current: Int,
        @Query("pageSize") size: Int = 20
    ): ApiCommonResponse<PagesBody<List<PatientBean>>>

    @GET(GET_ALL_PATIENT_BY_GROUP_API)
    suspend fun getAllPatientByGroup(
        @Query("doctorId") doctorId: Int
    ): ApiCommonResponse<List<PatientGroupBean>>
}

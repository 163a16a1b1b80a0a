/*
 * Fetches doctor info from the main API service and returns only the response's apiData.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiEngine

class MainRepository {
    private val apiServiceMain = ApiEngine.apiServiceMain

    suspend fun getDoctorInfo(): UserInfo {
        return apiServiceMain.getDoctorInfo().apiData
    }
}

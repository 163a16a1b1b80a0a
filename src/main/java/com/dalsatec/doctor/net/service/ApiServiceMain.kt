/*
 * Declares a single Retrofit suspend GET with no parameters that fetches doctor user info wrapped
 * in ApiCommonResponse.
 */
package com.dalsatec.doctor.net.service

import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.GET

const val DOCTOR_USER_INFO = "/doctor/doctor/appIndex"

interface ApiServiceMain {
    /**
     * 获取医生用户信息
     * @return 用户信息响应
     */
    @GET(DOCTOR_USER_INFO)
    suspend fun getDoctorInfo(): ApiCommonResponse<UserInfo>
}

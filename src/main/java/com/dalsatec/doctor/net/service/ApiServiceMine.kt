/*
 * Declares Retrofit GETs for the doctor's "mine" area: common functions filtered by type, and the
 * doctor's personal info.
 */
package com.dalsatec.doctor.net.service

import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 获取常用功能列表
 */
const val COMMON_FUNCTION_MY = "/doctor/workBenchConfig/list"

/**
 * 获取个人医生用户信息
 */
const val PERSONAL_INFO_DOCTOR = "/doctor/doctor/appIndex"


interface ApiServiceMine {

    @GET(COMMON_FUNCTION_MY)
    suspend fun getColumnList(@Query("type") type: String): ApiCommonResponse<List<CommonFunction>>

    /**
     * Uses the same path as getDoctorInfo in ApiServiceMain and returns the same UserInfo type.
     */
    @GET(PERSONAL_INFO_DOCTOR)
    suspend fun getPersonalInfoDoctor(): ApiCommonResponse<UserInfo>
}

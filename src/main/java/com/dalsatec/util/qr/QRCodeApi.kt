/*
 * Retrofit suspend calls returning ApiCommonResponse: getQRFindDoctor requests whatever full URL
 * the caller passes through @Url, and getHealthManager uses a fixed relative path.
 */
package com.dalsatec.util.qr

import com.dalsatec.patient.net.ApiCommonResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface QRCodeApi {

    //查找医生
    @GET
    suspend fun getQRFindDoctor(@Url url: String): ApiCommonResponse<FindDoctorBeans>

    //获取健康管家权限
    @GET("patient/config/healthManager")
    suspend fun getHealthManager(): ApiCommonResponse<HealthManagerBean>

}

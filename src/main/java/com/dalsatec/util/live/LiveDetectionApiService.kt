package com.dalsatec.util.live

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 实名验证接口
 */
interface LiveDetectionApiService {

    /** 【人脸验证】认证版接口 */
    @FormUrlEncoded
    @POST
    suspend fun getLiveDetectionInfo(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap body: Map<String, String>
    ): LiveDetectBaseResponse<LiveDetectWithIdCardResponseBean>
}

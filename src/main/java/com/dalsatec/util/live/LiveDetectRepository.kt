package com.dalsatec.util.live

import com.dalsatec.patient.constant.ApiConstants
import com.dalsatec.patient.net.ApiEngine

/**
 * Sends the signed liveness + ID-card form (built and signed by the caller from a
 * LiveDetectWithIdCardReqBean) to the check service and returns its verdict.
 *
 * @param url address of the check service; by default the "live/" path of the app's backend
 */
class LiveDetectRepository(private val url: String = ApiConstants.BASE_URL + "live/idCardCheck") {

    /**
     * @throws LiveDetectApiException when the service answers with an error code
     */
    suspend fun getLiveDetectWithIdCard(reqBean: Map<String, String>): LiveDetectWithIdCardResponseBean {
        return ApiEngine.liveDetectApiService
            .getLiveDetectionInfo(url, emptyMap(), reqBean)
            .resultOrThrow()
    }
}

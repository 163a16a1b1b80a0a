/*
 * Implements the interface by passing each call straight to the injected QRCodeApi.
 */
package com.dalsatec.util.qr

import com.dalsatec.patient.net.ApiCommonResponse

class ApiHelpQRCodeImpl(
    private val api: QRCodeApi
) : ApiHelpQRCode {

    override suspend fun getFindDoctorData(url: String): ApiCommonResponse<FindDoctorBeans> = api.getQRFindDoctor(url)

    /**
     * Unlike getFindDoctorData, this unwraps the response to its apiData.
     */
    override suspend fun getHealthManger(): HealthManagerBean? = api.getHealthManager().apiData
}

/*
 * Requests a prepay for an order through ApiEngine.apiService and returns the response payload as
 * PaymentInfo.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.wxapi.PaymentInfo

class PatientOrderRepository {

    suspend fun getPayInfo(orderId: Long, payType: String): PaymentInfo {
        return ApiEngine.apiService.createPrepay(orderId, payType).apiData
    }
}

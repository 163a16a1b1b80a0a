/*
 * Declares suspend calls that fetch find-doctor data by URL and an optional health-manager record.
 */
package com.dalsatec.util.qr

import com.dalsatec.patient.net.ApiCommonResponse

interface ApiHelpQRCode {
    suspend fun getFindDoctorData(url: String): ApiCommonResponse<FindDoctorBeans>
    suspend fun getHealthManger(): HealthManagerBean?
}

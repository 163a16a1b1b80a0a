/*
 * Exposes medical-center column lists, banners and column saving as Flows by delegating to a
 * helper that is built once around the medical-center API service; callers reach it through the
 * companion's getInstance.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.doctor.net.helper.ApiHelperMedicalCenterImpl
import com.dalsatec.patient.bean.ColumnListBody
import com.dalsatec.patient.net.ApiEngine
import kotlinx.coroutines.flow.Flow

class MedicalCenterRepository {

    private val apiServiceMedicalCenter = ApiEngine.medicalCenterApiService
    private val apiHelperMedicalCenter = ApiHelperMedicalCenterImpl(apiServiceMedicalCenter)

    fun getColumnList(plant: String): Flow<ColumnListBody> {
        return apiHelperMedicalCenter.getColumnList(plant)
    }

    fun getBannerList(): Flow<BannerBeanList> {
        return apiHelperMedicalCenter.getBannerList()
    }

    fun saveMyColumn(body: ColumnBody): Flow<Any> {
        return apiHelperMedicalCenter.saveMyColumn(body)
    }

    companion object {
        private var INSTANCE: MedicalCenterRepository? = null

        /**
         * Creates the repository on the first call and returns that same instance afterwards, so
         * every caller shares its helper and service.
         */
        fun getInstance(): MedicalCenterRepository {
            if (INSTANCE == null) {
                INSTANCE = MedicalCenterRepository()
            }
            return INSTANCE!!
        }
    }
}

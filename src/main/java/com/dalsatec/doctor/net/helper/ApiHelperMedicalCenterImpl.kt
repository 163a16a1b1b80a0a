/*
 * Wraps each ApiServiceMedicalCenter call in a cold Flow that calls the service only when
 * collected and emits the response's body exactly once. Each new collection repeats the request,
 * and any exception thrown by the service reaches the collector.
 */
package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.doctor.net.service.ApiServiceMedicalCenter
import com.dalsatec.patient.bean.ColumnListBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 医疗中心ApiHelper实现.
 */

class ApiHelperMedicalCenterImpl(private val apiServiceMedicalCenter: ApiServiceMedicalCenter) :
    ApiHelperMedicalCenter {
    override fun getColumnList(plant: String): Flow<ColumnListBody> =
        flow {
            emit(apiServiceMedicalCenter.getColumnList(plant).body)
        }

    override fun getBannerList(): Flow<BannerBeanList> =
        flow {
            // The banner request always passes the fixed "DoctorMedical" value, so callers cannot
            // choose another.
            emit(apiServiceMedicalCenter.getBannerList("DoctorMedical").body)
        }

    override fun saveMyColumn(body: ColumnBody): Flow<Any> =
        flow {
            emit(apiServiceMedicalCenter.saveMyColumn(body).body)
        }
}

/*
 * Implements WorkbenchApiHelper by wrapping each ApiServiceWorkBench call in a cold flow that
 * sends the request on collection and emits one value. Nothing is cached, so every new collector
 * triggers a fresh request, and service exceptions propagate to the collector.
 */
package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.FollowReqBean
import com.dalsatec.doctor.net.service.ApiServiceWorkBench
import kotlinx.coroutines.flow.flow

/**
 * @className WorkbenchApiHelperImpl
 * @description 工作台接口API的Helper实现类
 */
class WorkbenchApiHelperImpl(private val workbenchApiService: ApiServiceWorkBench) : WorkbenchApiHelper {
    override fun getPatientCount(userId:String) = flow {
        emit(workbenchApiService.getPatientCount(userId).body)
    }

    override fun getTodayPatientAndAdmissions(userId:String) = flow {
        // Unlike the other methods, this one emits the response's apiData field rather than body.
        emit(workbenchApiService.getTodayPatientAndAdmissions(userId).apiData)
    }

    override fun getAuthorizedUser() = flow {
        emit(workbenchApiService.getAuthorizedUser().body)
    }

    override fun getDoctorInformation() = flow {
        emit(workbenchApiService.getDoctorInformation().body)
    }

    override fun followUser(reqBody: FollowReqBean) =
        flow {
            emit(workbenchApiService.followUser(reqBody).body)
        }

}

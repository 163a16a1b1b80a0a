/*
 * Supplies the doctor workbench with remote data. The common-function list is a suspend call made
 * straight to the workbench API service and returns that response's payload. Patient counts,
 * doctor info, authorized users and follow requests are delegated to a helper that wraps the same
 * service, and they come back as Flows. One shared instance is handed out by getInstance.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.doctor.bean.AuthorizedUser
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.bean.FollowReqBean
import com.dalsatec.doctor.bean.PatientCount
import com.dalsatec.doctor.net.helper.WorkbenchApiHelperImpl
import com.dalsatec.doctor.net.service.ApiServiceWorkBench
import com.dalsatec.patient.bean.TodayPatientAndAdmissionsBean
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiEngine
import kotlinx.coroutines.flow.Flow

/**
 * 远程仓库层，提供远程数据
 */
class WorkbenchRepository {

    private val workbenchApiService: ApiServiceWorkBench =
        ApiEngine.workbenchApiService

    /**
     * Built on the same service object as the direct calls, so suspend and Flow-based requests
     * share one service.
     */
    private val workbenchApiHelper: WorkbenchApiHelperImpl = WorkbenchApiHelperImpl(workbenchApiService)


    // ==================网络请求=====================

    /**
     * 获取工作台常用功能列表
     */
    suspend fun getCommonFunctionList(): List<CommonFunction>? {
        // Asks only for functions of the HOME_FUNCTION_TYPE category; a response without a payload
        // yields null.
        val apiResult =
            workbenchApiService.getWorkbenchCommonFunction(HOME_FUNCTION_TYPE)
        return apiResult.apiData
    }

    /**
     * 获取病人统计的数据
     */
    @Deprecated("废弃, 改用getTodayPatientAndAdmissions")
    fun getPatientCount(userId: String): Flow<PatientCount> {
        return workbenchApiHelper.getPatientCount(userId)
    }

    /**
     * 今日接诊患者 和 今日入组患者
     */
    fun getTodayPatientAndAdmissions(userId: String): Flow<TodayPatientAndAdmissionsBean> {
        // Replacement for getPatientCount; the helper's Flow is returned unchanged, and nothing
        // runs here until it is collected.
        return workbenchApiHelper.getTodayPatientAndAdmissions(userId)
    }


    /**
     * 获取医生简介信息
     */
    fun getDoctorInformation(): Flow<UserInfo> {
        return workbenchApiHelper.getDoctorInformation()
    }

    /**
     * 查询授权用户
     */
    fun getAuthorizedUser(): Flow<List<AuthorizedUser>> {
        return workbenchApiHelper.getAuthorizedUser()
    }


    /**
     * 关注用户
     */
    fun followUser(
        reqBody: FollowReqBean
    ): Flow<String?> {
        return workbenchApiHelper.followUser(reqBody)
    }

    companion object {
        private lateinit var INSTANCE: WorkbenchRepository

        /**
         * The first call creates the instance and every later call returns that same object. The
         * constructor is still public, so instances created directly are separate from this one.
         */
        fun getInstance(): WorkbenchRepository {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = WorkbenchRepository()
            }
            return INSTANCE
        }

        private const val TYPE = "Doctor"
        private const val HOME_FUNCTION_TYPE =
            "DoctorAppHome"  // 常用功能的 type
    }
}

/*
 * Returns the doctor's common functions and personal info as Flows from a helper wrapped around
 * the mine API service; the function list is always requested with the fixed type Doctor.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.net.helper.ApiHelpMineImpl
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiEngine
import kotlinx.coroutines.flow.Flow

class MineRepository {

    companion object {
        const val COMMON_FUNCTION_TYPE = "Doctor"
    }

    private val apiServiceMine = ApiEngine.mineApiService
    private val apiHelpMine = ApiHelpMineImpl(apiServiceMine)

    fun getCommonFunctionMine(): Flow<List<CommonFunction>> {
        return apiHelpMine.getCommonFunctionMine(COMMON_FUNCTION_TYPE)
    }

    fun getPersonalInfoDoctor(): Flow<UserInfo> {
        return apiHelpMine.getPersonalInfoDoctor()
    }
}

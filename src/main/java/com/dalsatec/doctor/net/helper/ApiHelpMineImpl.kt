/*
 * Implements ApiHelpMine by wrapping each ApiServiceMine call in a flow that emits that response's
 * body once.
 */
package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.net.service.ApiServiceMine
import com.dalsatec.patient.bean.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApiHelpMineImpl(
    private val apiServiceMine: ApiServiceMine,
) : ApiHelpMine {


    override fun getCommonFunctionMine(type: String): Flow<List<CommonFunction>> {
        // The call runs only when the flow is collected, runs again on each collection, and any
        // error it throws reaches the collector.
        return flow {
            emit(apiServiceMine.getColumnList(type).body)}
    }

    override fun getPersonalInfoDoctor(): Flow<UserInfo> {
            return flow {
                emit(apiServiceMine.getPersonalInfoDoctor().body)}
    }
}

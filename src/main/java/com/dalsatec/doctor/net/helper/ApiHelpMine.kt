/*
 * Exposes two flows: common functions chosen by a type string, and the doctor's personal info.
 */
package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.patient.bean.UserInfo
import kotlinx.coroutines.flow.Flow

interface ApiHelpMine {
    fun  getCommonFunctionMine(type:String):Flow<List<CommonFunction>>

    fun  getPersonalInfoDoctor():Flow<UserInfo>
}

package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.AuthorizedUser
import com.dalsatec.doctor.bean.FollowReqBean
import com.dalsatec.doctor.bean.PatientCount
import com.dalsatec.patient.bean.TodayPatientAndAdmissionsBean
import com.dalsatec.patient.bean.UserInfo
import kotlinx.coroutines.flow.Flow

/**
 * @className WorkbenchApiHelper
 * @description 工作台接口API的Helper类
 */
interface WorkbenchApiHelper {
    //患者数量查询
    fun getPatientCount(userId:String): Flow<PatientCount>
    //获取患者今日就诊信息
    fun getTodayPatientAndAdmissions(userId:String):Flow<TodayPatientAndAdmissionsBean>

    //获取授权用户列表
    fun getAuthorizedUser(): Flow<List<AuthorizedUser>>

    //获取用户信息
    fun getDoctorInformation():Flow<UserInfo>

    //关注用户
    fun followUser(reqBody: FollowReqBean): Flow<String>
}

/*
 * Fetches a chat group's detail and its member list by group ID through the doctor-team API
 * service. Each method returns only the response's payload, which may be null.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.doctor.bean.GroupDetailBean
import com.dalsatec.doctor.bean.GroupMemberBean
import com.dalsatec.doctor.net.service.ApiServiceDoctorTeam
import com.dalsatec.patient.net.ApiEngine

class TeamRepository {

    /**
     * Taken from the shared ApiEngine once, when this repository instance is constructed.
     */
    private val apiServiceDoctorTeam: ApiServiceDoctorTeam = ApiEngine.doctorTeamApiService

    /**
     * 获取群详情
     */
    suspend fun getTeamDetailByTid(tid: String): GroupDetailBean? {
        val apiResult = apiServiceDoctorTeam.getGroupDetailByTid(tid)
        return apiResult.apiData
    }

    /**
     * 根据群ID获取群成员列表
     */
    suspend fun getChatGroupMembersList(
        tid: String,
    ): List<GroupMemberBean>? {
        val apiResult = apiServiceDoctorTeam.getChatGroupMembersList(tid)
        return apiResult.apiData
    }

}

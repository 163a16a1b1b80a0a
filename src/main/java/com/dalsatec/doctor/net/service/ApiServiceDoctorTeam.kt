package com.dalsatec.doctor.net.service

import com.dalsatec.doctor.bean.GroupDetailBean
import com.dalsatec.doctor.bean.GroupMemberBean
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 获取患者端群组详情接口链接
 */
const val kChatGroupDetailUrl = "/patient/userChatGroup/detailByTid"

/**
 * 通过腾讯云id查询群成员接口链接
 */
const val kChatGroupMembersUrl = "/patient/userChat/queryMembers/{tid}"

/**
 * 医生群管理接口服务列表
 */
interface ApiServiceDoctorTeam {
    /**
     * 通过腾讯SDK id 拉取群成员
     */
    @GET(kChatGroupMembersUrl)
    suspend fun getChatGroupMembersList(@Path("tid") tid: String): ApiCommonResponse<List<GroupMemberBean>>

    /**
     * 通过tencentChatId,获取群详情（管理端）
     * @param [tid] 腾讯tencentChatId
     */
    @GET(kChatGroupDetailUrl)
    suspend fun getGroupDetailByTid(@Query("tid") tid: String): ApiCommonResponse<GroupDetailBean>
}

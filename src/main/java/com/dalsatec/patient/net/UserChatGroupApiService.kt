/*
 * Declares the Retrofit suspend endpoints for listing the user's chat groups page by page and for
 * joining one. Both POST a body to the relative paths defined as constants below.
 */
package com.dalsatec.patient.net

import com.dalsatec.patient.bean.AddChatGroupReq
import com.dalsatec.patient.bean.PageReq
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.UserChatGroupBean
import retrofit2.http.Body
import retrofit2.http.POST

interface UserChatGroupApiService {

    /**获取用户的群聊*/
    @POST(USER_CHAT_GROUP)
    suspend fun userChatGroupList(@Body pageReq: PageReq): ApiCommonResponse<PagesBody<List<UserChatGroupBean>>>

    /**用户端加入群聊*/
    @POST(USER_CHAT_GROUP_ADD)
    suspend fun addUserChatGroup(@Body addChatGroupReq: AddChatGroupReq): ApiCommonResponse<Any>

}

/**
 * These are relative paths, resolved against the Retrofit base URL.
 */
const val USER_CHAT_GROUP = "/patient/userChatGroup/patientPage"
const val USER_CHAT_GROUP_ADD = "/patient/userChatGroupMember/add"

/*
 * Lists the current user's chat groups page by page and adds users to groups, fetching the service
 * from ApiEngine.getUserChatGroupApiService() on every call.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.AddChatGroupReq
import com.dalsatec.patient.bean.PageReq
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.UserChatGroupBean
import com.dalsatec.patient.net.ApiEngine

class UserChatGroupRepository {

    //获取当前用户聊天群组
    suspend fun getUserChatGroupList(current: Int, size: Int = 20): PagesBody<List<UserChatGroupBean>> {
        // Unlike the other methods, it keeps the PagesBody wrapper so callers still have the
        // paging data around the list.
        return ApiEngine.getUserChatGroupApiService().userChatGroupList(PageReq(current = current, size = size)).apiData
    }

    //添加用户到聊天群组
    suspend fun addUserChatGroup(addChatGroupReq: AddChatGroupReq): Boolean {
        return ApiEngine.getUserChatGroupApiService().addUserChatGroup(addChatGroupReq).success
    }


}

/*
 * Suspending wrappers over the shared ApiEngine.apiService for instant-messaging data. Each method
 * makes one service call and returns either the response's payload (apiData) or its success flag,
 * so callers get plain values instead of response wrappers.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.GroupTargetBean
import com.dalsatec.patient.bean.GroupTargetReq
import com.dalsatec.patient.im.bean.CloudSessionBean
import com.dalsatec.patient.im.bean.QueryMessageBody
import com.dalsatec.patient.im.bean.SessionBean
import com.dalsatec.patient.net.ApiEngine

class IMRepository {
    /**
     *  发送在线咨询病历资料通知
     */
    suspend fun sendOnlineConsultingData(): Boolean {
        // Returns the success flag rather than a payload, so the caller only learns whether the
        // notification was accepted.
        return ApiEngine.apiService.sendOnlineConsultingData().success
    }

    /**
     *  根据病患userIds获取 病患信息集合
     */
    suspend fun getPatientGroupTargetByIds(req: GroupTargetReq): List<GroupTargetBean> {
        return ApiEngine.apiService.getPatientGroupTargetByIds(req).apiData
    }

    /**
     *  根据doctorUserIds获取 医生信息集合
     */
    suspend fun getDoctorGroupTargetByIds(req: GroupTargetReq): List<GroupTargetBean> {
        return ApiEngine.apiService.getDoctorGroupTargetByIds(req).apiData
    }

    /**
     *  根据时间查询云医院咨询列表
     */
    suspend fun getCloudSessionList(endTime: Long? = null): List<CloudSessionBean> {
        // A null endTime, which is the default, is passed to the service unchanged.
        return ApiEngine.apiService.getCloudSessionList(endTime).apiData
    }

    /**
     *  主动拉取会话的全部或部分消息记录
     */
    suspend fun getSessionMsgList(body: QueryMessageBody): List<SessionBean> {
        return ApiEngine.apiService.getSessionMsgList(body).apiData
    }

    /**
     *  获取是否关闭了常用语气泡接口，true：关闭， false：开启
     */
    suspend fun getIsClosedUserCommonWord(id: Int): Boolean {
        return ApiEngine.apiService.getIsClosedUserCommonWord(id).apiData
    }

    /**
     *  关闭常用语气泡接口
     */
    suspend fun closeUserCommonWord(id: Int): Boolean {
        // Reports only the success flag, whereas getIsClosedUserCommonWord reads a Boolean
        // payload.
        return ApiEngine.apiService.closeUserCommonWord(id).success
    }
}

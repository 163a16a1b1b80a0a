/*
 * Forwards statistics events to ApiEngine.statisticsApiService: each suspend method passes its
 * argument straight through and returns only the response's success flag. No state is kept, so the
 * calls need no set order, and errors from the service are not caught here but reach the caller.
 */
package com.dalsatec.util.statistics.repo

import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.util.statistics.bean.AppFrontPost
import com.dalsatec.util.statistics.bean.LaunchAppPost
import com.dalsatec.util.statistics.bean.OpenChatGroupPost
import com.dalsatec.util.statistics.bean.TopGroupPut

class StatisticsRepository {

    /**
     * 统计点击消息
     */
    suspend fun openChatGroup(openChatGroupPost: OpenChatGroupPost): Boolean {
        return ApiEngine.statisticsApiService.openChatGroupEvent(openChatGroupPost).success
    }

    /**
     * 启动APP
     */
    suspend fun launchApp(launchAppPost: LaunchAppPost): Boolean {
        return ApiEngine.statisticsApiService.launchAppEvent(launchAppPost).success
    }

    /**
     * 运营-APP打开事件
     */
    suspend fun openApp(phone: String): Boolean {
        // Takes a bare phone string, where the other methods take a request bean.
        return ApiEngine.statisticsApiService.openAppEvent(phone).success
    }

    /**
     * 运营-置顶群
     */
    @Deprecated("废弃", ReplaceWith(""))
    suspend fun topUserChatGroup(topGroupPut: TopGroupPut): Boolean {
        return ApiEngine.statisticsApiService.topUserChatGroup(topGroupPut).success
    }

    suspend fun appFront(appFrontPost: AppFrontPost): Boolean {
        return ApiEngine.statisticsApiService.appFrontEvent(appFrontPost).success
    }
}

/*
 * Retrofit endpoints for reporting usage events (app open, foreground activity, chat group open,
 * launch) and for pinning a chat group. Each is a suspend call returning ApiCommonResponse<Any>,
 * which carries no typed payload, and the annotations take their paths from the top-level
 * constants.
 */
package com.dalsatec.util.statistics.api

import com.dalsatec.patient.net.ApiCommonResponse
import com.dalsatec.util.statistics.bean.AppFrontPost
import com.dalsatec.util.statistics.bean.LaunchAppPost
import com.dalsatec.util.statistics.bean.OpenChatGroupPost
import com.dalsatec.util.statistics.bean.TopGroupPut

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL has.
 */
const val STATISTICS_OPEN_APP          = "/user/sys/openApp" //app打开
const val STATISTICS_APP_FRONT         = "/user/sys/active"   //app打开（myWork）
const val STATISTICS_OPEN_CHAT_GROUP   = "/patient/event/group" //群打开
const val STATISTICS_LAUNCH_APP        = "/patient/event/launch" //app启动
const val STATISTICS_GROUP_TOP         = "/user/userChatGroupMember/topping" //群置顶
interface  StatisticsApiService {

    //app 打开
    @GET(STATISTICS_OPEN_APP)
    suspend fun openAppEvent(@Query("phone") phone: String): ApiCommonResponse<Any>


    //app 打开——我工作台（前台上报）
    @POST(STATISTICS_APP_FRONT)
    suspend fun appFrontEvent(
        @Body appFrontPost: AppFrontPost
    ): ApiCommonResponse<Any>

    //群打开
    @POST(STATISTICS_OPEN_CHAT_GROUP)
    suspend fun openChatGroupEvent(@Body openChatGroupPost: OpenChatGroupPost):ApiCommonResponse<Any>

    //app启动
    @POST(STATISTICS_LAUNCH_APP)
    suspend fun launchAppEvent( @Body launchAppPost: LaunchAppPost) : ApiCommonResponse<Any>


    /**
     * Pinning is sent as a PUT whose JSON body is the TopGroupPut.
     */
    @PUT(STATISTICS_GROUP_TOP)
    suspend fun topUserChatGroup(@Body topGroupPut: TopGroupPut): ApiCommonResponse<Any>
}

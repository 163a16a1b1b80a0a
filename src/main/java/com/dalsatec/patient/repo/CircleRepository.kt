/*
 * Wraps circle and forum network calls as suspend functions, each forwarding its arguments to
 * ApiEngine.apiService and returning only the response's apiData or success field.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.ArticlePageReq
import com.dalsatec.patient.bean.ReqFollow
import com.dalsatec.patient.bean.ReqLike
import com.dalsatec.patient.net.ApiEngine

class CircleRepository {
    suspend fun getCircleTitleList() = ApiEngine.apiService.getCircleTitleList().apiData

    suspend fun getCircleTopicList(id: String) = ApiEngine.apiService.getCircleTopicList(id).apiData

    suspend fun getChatGroupMember() = ApiEngine.apiService.getChatGroupMember().apiData

    suspend fun getMyCircleTitleList() = ApiEngine.apiService.getMyCircleTitleList().apiData

    suspend fun getForumArticleList(req: ArticlePageReq) = ApiEngine.apiService.getForumArticleList(req).apiData

    /**
     * The like and collect toggles return the response's success field rather than apiData.
     */
    suspend fun doLikeFlag(req: ReqLike) = ApiEngine.apiService.doForumLikeFlag(req).success

    /**
     * The id and flag are passed on as separate arguments, not wrapped in a request object.
     */
    suspend fun doCollectFlag(id: Int, flag: Boolean) = ApiEngine.apiService.doCollectFlag(id, flag).success

    suspend fun articleFollowStatus(req: ReqFollow) = ApiEngine.apiService.articleFollowStatus(req).apiData

}

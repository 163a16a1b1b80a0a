/*
 * Wraps calls to the shared ApiEngine.apiService for the patient home screen: two paged list
 * loaders plus like, favorite and follow actions. Each method awaits one service call and returns
 * its apiData or success field, keeping no state.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.ReqFollow
import com.dalsatec.patient.bean.ReqLike
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.util.AccountManager

class HomeRepository {
    /**
     * When userId is omitted, its default is read from AccountManager at call time; current and
     * size pass through unchanged.
     */
    suspend fun getPatientHomeArticle(
        type: String,
        plateType: String = "PatientHome",
        userId: String = AccountManager.getInstance().userId,
        current: Int,
        size: Int,
    ) = ApiEngine.apiService.getPatientHomeArticle(type, plateType, userId, current, size)
        .apiData

    suspend fun getPatientHomeFollow(
        type: String,
        plateType: String = "PatientHome",
        userId: String = AccountManager.getInstance().userId,
        current: Int,
        size: Int,
    ) = ApiEngine.apiService.getPatientHomeFollow(type, plateType, userId, current, size).apiData

    suspend fun doLikeFlag(reqLike: ReqArticleLike) =
        ApiEngine.apiService.doArticleLikeFlag(reqLike).success

    suspend fun doLikeFlagForum(reqLike: ReqLike) =
        ApiEngine.apiService.doForumLikeFlag(reqLike).success

    suspend fun doCollectFlag(req: ReqFavoriteArticle) =
        ApiEngine.apiService.doFavoriteArticleFlag(req).success

    /**
     * Unlike the other flag calls, this takes the id and flag directly instead of a request
     * object.
     */
    suspend fun doCollectFlagForum(id: Int, flag: Boolean) =
        ApiEngine.apiService.doCollectFlag(id, flag).success

    suspend fun articleFollowStatus(req: ReqFollow) =
        ApiEngine.apiService.articleFollowStatus(req).apiData
}

/*
 * Fetches doctor-workbench article pages and posts like and favourite actions through the shared
 * workbench API service, unwrapping each response to its apiData or success field for suspending
 * callers.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.util.AccountManager

class DoctorHomeRepository {
    private val workbenchApiService = ApiEngine.workbenchApiService

    /**
     * The defaulted parameters come before current and size, so a caller that keeps the defaults
     * must pass current and size by name; the userId default is read from AccountManager on every
     * call, not once.
     */
    suspend fun getDoctorHomeArticle(type: String = "Recommend", plateType: String = "DoctorWorkbench",
        userId: String = AccountManager.getInstance().userId, current: Int, size: Int
    ): PagesBody<List<ArticleData>> {
        return workbenchApiService.getDoctorRecommendArticle(type, plateType, userId, current, size).apiData
    }

    suspend fun getDoctorHomeFollow(type: String = "Follow", plateType: String = "DoctorWorkbench",
        userId: String = AccountManager.getInstance().userId, current: Int, size: Int
    ): PagesBody<List<ArticleData>> {
        return workbenchApiService.getDoctorFollowArticle(type, plateType, userId, current, size).apiData
    }

    suspend fun doLikeFlag(reqLike: ReqArticleLike): Boolean {
        return workbenchApiService.likeArticle(reqLike).success
    }

    suspend fun doCollectFlag(req: ReqFavoriteArticle): Boolean {
        return workbenchApiService.favoriteArticle(req).success
    }
}

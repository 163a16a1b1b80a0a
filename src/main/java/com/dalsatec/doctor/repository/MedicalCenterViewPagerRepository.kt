/*
 * Loads paged article lists for the medical-center pager, either by column or as the DoctorMedical
 * recommend feed, and posts like and favourite actions through the workbench service.
 */
package com.dalsatec.doctor.repository

import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.util.AccountManager

class MedicalCenterViewPagerRepository {
    private val apiServiceMedicalCenter = ApiEngine.medicalCenterApiService
    private val workbenchApiService = ApiEngine.workbenchApiService

    suspend fun getColumnArticleList(columnId: Int,type: String, current: Int, size: Int)
    : PagesBody<List<ArticleData>> {
        return apiServiceMedicalCenter.getColumnArticleList(columnId, type,0,current, size).apiData
    }

    /**
     * Uses the same workbench recommend endpoint as the doctor home feed but defaults plateType to
     * DoctorMedical; current and size follow the defaulted parameters, so they must be passed by
     * name when the defaults are kept.
     */
    suspend fun getDoctorCenterArticle(type: String = "Recommend", plateType: String = "DoctorMedical",
        userId: String = AccountManager.getInstance().userId, current: Int, size: Int
    ): PagesBody<List<ArticleData>> {
        return workbenchApiService.getDoctorRecommendArticle(type, plateType, userId, current, size).apiData
    }

    suspend fun doLikeFlag(reqLike: ReqArticleLike): Boolean {
        return workbenchApiService.likeArticle(reqLike).success
    }

    suspend fun doCollectFlag(req: ReqFavoriteArticle): Boolean {
        return workbenchApiService.favoriteArticle(req).success
    }

}

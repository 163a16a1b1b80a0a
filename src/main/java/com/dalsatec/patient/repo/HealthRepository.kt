/*
 * Wraps the health-content endpoints of ApiEngine.apiService for one caller. Read methods fetch
 * followed columns, column articles, recommended articles, the full column list and banners, and
 * return the response's apiData. Write methods save column choices or set like and favorite flags,
 * and return only the response's success flag. No state is kept between calls, and each method
 * must run inside a coroutine.
 */
package com.dalsatec.patient.repo

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ColumnListBody
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.SaveColumnReq
import com.dalsatec.patient.bean.UserColumnBody
import com.dalsatec.patient.net.ApiEngine

/**
 * Has no fields, so any instance behaves the same, and all calls go through the shared
 * ApiEngine.apiService.
 */
class HealthRepository {


    //获取个人关注的专栏
    suspend fun getUsersColumn(type:String, userId: String): UserColumnBody{
        return ApiEngine.apiService.getUsersColumn(type,userId).apiData
    }

    //获取专栏文章
    suspend fun getPublisherArticleByDisease(type:String, userId: String, columnId: String,current: Int,size: Int): PagesBody<MutableList<ArticleData>>{
        // current and size are passed through as paging values, unchecked.
        return ApiEngine.apiService.getPublisherArticleByDisease(type,userId,columnId,current,size).apiData
    }

    //通过api接口获取健康文章内容
    suspend fun getHealthRecommendArticle(type:String,plateType: String, userId: String, current: Int, size: Int):PagesBody<MutableList<ArticleData>> {
        // The call names on each side differ: getHealthRecommendArticle calls getRecommendArticle.
        return ApiEngine.apiService.getRecommendArticle(type, plateType, userId, current, size).apiData
    }

    // 首次推荐全部专栏
    suspend fun getColumnList(plant: String):ColumnListBody{
        return ApiEngine.apiService.getColumnList(plant).apiData
    }

    //保存显示专栏内容
    suspend fun doSaveMyColumn(req: SaveColumnReq): Boolean {
        // Any payload is dropped, so callers learn only whether the save succeeded.
        return (ApiEngine.apiService.doSaveMyColumn(req).success)
    }

    //开启/取消文章点赞
    suspend fun doLikeFlag(reqLike: ReqArticleLike): Boolean {
        // The Boolean reports whether the request succeeded, not whether the article is now liked.
        return (ApiEngine.apiService.doArticleLikeFlag(reqLike).success)
    }

    //开启/取消保存文章
    suspend fun doCollectFlag(req: ReqFavoriteArticle): Boolean {
        // As with likes, the result says nothing about the new favorite state.
        return (ApiEngine.apiService.doFavoriteArticleFlag(req).success)
    }

    // 获取健康知识 Banner
    suspend fun getBannerList(plat:String): BannerBeanList {
        return ApiEngine.apiService.getBannerList(plat).apiData
    }
}

/*
 * Declares Retrofit suspend endpoints for the medical center: banners, the column list, paged
 * articles within a column, and saving the user's chosen columns. The path constants are private,
 * so only this interface refers to them.
 */
package com.dalsatec.doctor.net.service

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ColumnListBody
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 获取banner列表
 */
private const val BANNER_LIST = "/doctor/banner/list"

/**
 * 获取指定栏目文章列表
 */
private const val COLUMN_ARTICLE_LIST = "/doctor/article/getPublisherArticleByDisease"

/**
 * 获取栏目列表
 */
private const val COLUMN_lIST = "/doctor/column/getColumnList"

/**
 * 保存我的栏目
 */
private const val SAVE_MYCOLUMN = "/doctor/column/doSaveMyColumn"

/**
 * 医学中心堆栈接口服务列表
 */
interface ApiServiceMedicalCenter {
    /**
     * 获取banner图列表
     * @return Banner list response contains list of BannerBean
     */
    @GET(BANNER_LIST)
    suspend fun getBannerList(
        @Query("plat") plat: String,
        @Query("source") source:String = "Doctor",
        @Query("status") status:String = "Active",
    ): ApiCommonResponse<BannerBeanList>

    /**
     * columnId, type and diseaseId select the articles, while current and size page them; unlike
     * the banner call, none of these has a default.
     */
    @GET(COLUMN_ARTICLE_LIST)
    suspend fun getColumnArticleList(
        @Query("columnId") columnId: Int,
        @Query("type") type: String,
        @Query("diseaseId") diseaseId: Int,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<List<ArticleData>>>

    /**
     * The value is sent under the query key plant.
     */
    @GET(COLUMN_lIST)
    suspend fun getColumnList(@Query("plant") plant: String): ApiCommonResponse<ColumnListBody>

    /**
     * ColumnBody goes out as the request body, and the payload is typed Any, so callers can rely
     * only on the response wrapper.
     */
    @POST(SAVE_MYCOLUMN)
    suspend fun saveMyColumn(@Body body: ColumnBody): ApiCommonResponse<Any>
}

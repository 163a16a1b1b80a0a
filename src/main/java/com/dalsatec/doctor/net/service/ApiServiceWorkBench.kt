package com.dalsatec.doctor.net.service

import com.dalsatec.doctor.bean.AuthorizedUser
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.bean.FollowReqBean
import com.dalsatec.doctor.bean.PatientCount
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.TodayPatientAndAdmissionsBean
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.net.ApiCommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 工作台--医生.权限用户列表
 */
const val AUTHORIZED_USER = "user/sys-auth/authorizedUser"

/**
 * 工作台--医生.常用功能设置
 */
const val COMMON_FUNCTION_CONFIGURATION = "/doctor/workBenchConfig/list"

/**
 * 医生获取个人信息
 */
const val DOCTOR_INFO = "doctor/doctor/appIndex"

/**
 * 收藏/取消收藏
 */
const val FAVORITE_ARTICLE = "/doctor/favorite/doFavoriteArticleFlag"

/**
 * 关注/取消关注
 */
const val FOLLOW_USER = "doctor/follow/connectDo"

/**
 * 点赞/取消点赞
 */
const val LIKE_ARTICLE = "/doctor/like/doLikeFlag"

/**
 * APP获取个人患者数量
 */
const val PATIENT_COUNT = "/doctor/patientDoctor/getCount"

/**
 * 今日患者预约数和住院床位数
 */
const val TODAY_PATIENT_AND_ADMISSIONS = "doctor/doctorCalendar/todayPatientAndAdmissions"

/**
 * 获取关注的文章列表
 */
const val WORKBENCH_FOLLOW_ARTICLE = "/doctor/article/getFollowLists"

/**
 * 工作台页面获取推荐文章列表
 */
const val WORKBENCH_RECOMMEND_ARTICLE = "/doctor/article/getRecommendArticle"


/**
 * 工作台接口服务列表
 */
interface ApiServiceWorkBench {

    /**
     * 社区收藏
     * @param [reqBody] 请求体
     */
    @POST(FAVORITE_ARTICLE)
    suspend fun favoriteArticle(@Body reqBody: ReqFavoriteArticle): ApiCommonResponse<Int>

    /**
     * 关注/取消关注
     * @param [reqBody] 请求体
     */
    @POST(FOLLOW_USER)
    suspend fun followUser(@Body reqBody: FollowReqBean): ApiCommonResponse<String?>

    /**
     * 社区点赞
     * @param [reqBody] 请求体
     */
    @POST(LIKE_ARTICLE)
    suspend fun likeArticle(@Body reqBody: ReqArticleLike): ApiCommonResponse<Int>

    /**
     *  工作台--医生.权限用户列表
     */
    @GET(AUTHORIZED_USER)
    suspend fun getAuthorizedUser(): ApiCommonResponse<List<AuthorizedUser>>

    /**
     * 工作台--医生.常用功能设置
     */
    @GET(COMMON_FUNCTION_CONFIGURATION)
    suspend fun getWorkbenchCommonFunction(@Query("type") type: String): ApiCommonResponse<List<CommonFunction>>


    /**
     * 医生获取个人信息
     */
    @GET(DOCTOR_INFO)
    suspend fun getDoctorInformation(): ApiCommonResponse<UserInfo>

    /**
     *  获取医生关注的社区文章列表
     * @param [userId] 查询用户ID
     * @param [plateType] 文章板块
     * @param [type] 过滤类型
     */
    @GET(WORKBENCH_FOLLOW_ARTICLE)
    suspend fun getDoctorFollowArticle(
        @Query("type") type: String,
        @Query("plateType") plateType: String,
        @Query("userId") userId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<List<ArticleData>>>

    /**
     * 工作台页面获取推荐文章列表
     * @param [userId] 查询用户ID
     * @param [plateType] 文章板块
     * @param [type] 过滤类型
     * @param [current] 当前页
     * @param [size] 每页显示多少条
     */
    @GET(WORKBENCH_RECOMMEND_ARTICLE)
    suspend fun getDoctorRecommendArticle(
        @Query("type") type: String,
        @Query("plateType") plateType: String,
        @Query("userId") userId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<List<ArticleData>>>

    /**
     *  APP获取个人患者数量
     *  @param [userId] 用户ID
     */
    @GET(PATIENT_COUNT)
    suspend fun getPatientCount(@Query("userId") userId: String): ApiCommonResponse<PatientCount>

    /**
     * 获取今日预约患者数和住院床位数
     * @param [userId] 用户ID
     */
    @GET(TODAY_PATIENT_AND_ADMISSIONS)
    suspend fun getTodayPatientAndAdmissions(@Query("doctorId") userId: String): ApiCommonResponse<TodayPatientAndAdmissionsBean>

}

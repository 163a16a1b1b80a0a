/*
 * Declares the Retrofit endpoints that the patient app uses to reach its backend: file upload,
 * home page feeds, articles and forum posts, circles, health records, drug plans, orders, payment,
 * chat sessions and user tags. Each method is a suspend function, so callers invoke it from a
 * coroutine and get back the parsed body wrapped in ApiCommonResponse. Retrofit builds the request
 * from the annotations alone: the HTTP verb and path, query or form fields, and JSON or multipart
 * bodies. The interface holds no state, so calls may be made in any order.
 */
package com.dalsatec.patient.net

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.DiseaseBean
import com.dalsatec.doctor.bean.PostDisease
import com.dalsatec.patient.bean.AddCommonWordBody
import com.dalsatec.patient.bean.AppointmentRecordItem
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.ArticlePageReq
import com.dalsatec.patient.bean.Circle
import com.dalsatec.patient.bean.ColumnListBody
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.bean.DrugRecord
import com.dalsatec.patient.bean.GroupTargetBean
import com.dalsatec.patient.bean.GroupTargetReq
import com.dalsatec.patient.bean.ImageGroup
import com.dalsatec.patient.bean.InterestTag
import com.dalsatec.patient.bean.LevelInfo
import com.dalsatec.patient.bean.MedicalRemindBean
import com.dalsatec.patient.bean.MsgCount
import com.dalsatec.patient.bean.MyDrugBean
import com.dalsatec.patient.bean.OcrBean
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.bean.RecommendDoctorList
import com.dalsatec.patient.bean.RefuteRumourBean
import com.dalsatec.patient.bean.ReqAddFolder
import com.dalsatec.patient.bean.ReqArticleLike
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.ReqCompleteTask
import com.dalsatec.patient.bean.ReqFavoriteArticle
import com.dalsatec.patient.bean.ReqFollow
import com.dalsatec.patient.bean.ReqLike
import com.dalsatec.patient.bean.ReqMoveImage
import com.dalsatec.patient.bean.ReqSaveDailyRecord
import com.dalsatec.patient.bean.ReqSaveImg
import com.dalsatec.patient.bean.SaveColumnReq
import com.dalsatec.patient.bean.SaveResult
import com.dalsatec.patient.bean.ScanCodeItem
import com.dalsatec.patient.bean.SelectOrderItem
import com.dalsatec.patient.bean.TagBody
import com.dalsatec.patient.bean.TaskListBean
import com.dalsatec.patient.bean.TodayPlan
import com.dalsatec.patient.bean.Topic
import com.dalsatec.patient.bean.UpdateBean
import com.dalsatec.patient.bean.UserColumnBody
import com.dalsatec.patient.bean.UserFolder
import com.dalsatec.patient.bean.UserIndex
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.bean.WorkBenchItem
import com.dalsatec.patient.bean.enumeration.FollowEnum
import com.dalsatec.patient.im.bean.CloudSessionBean
import com.dalsatec.patient.im.bean.QueryMessageBody
import com.dalsatec.patient.im.bean.SessionBean
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.wxapi.PaymentInfo

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment set in the base URL.
 */
interface ApiService {
    /**
     * Each MultipartBody.Part in the list becomes one part of a single multipart POST. The list of
     * strings that comes back is the server's answer for the uploaded files.
     */
    @Multipart
    @POST("/patient/file/uploads")
    suspend fun uploadFile(
        @Part file: List<MultipartBody.Part>,
    ): ApiCommonResponse<List<String>>

    @GET("/patient/patient/appIndex")
    suspend fun getUserIndex(@Query("id") userId: String): ApiCommonResponse<UserIndex>

    /**
     * 患者主页推荐数据
     */
    @GET("/patient/patient/homePage")
    suspend fun getPatientMainPageData(): ApiCommonResponse<PatientHomePageBean>

    /**
     * 患者主页首页轮播图
     */
    @GET("/patient/banner/list")
    suspend fun getBannerList(
        @Query("plat") plat: String,
        @Query("source") source: String = "Patient",
        @Query("status") status: String = "Active"
    ): ApiCommonResponse<BannerBeanList>

    /**
     * Paged the same way as the other article feeds: current is the page index and size is the
     * page length, both sent as query strings.
     */
    @GET("/patient/article/getRecommendArticle")
    suspend fun getRecommendArticle(
        @Query("type") type: String,
        @Query("plateType") plateType: String,
        @Query("userId") userId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<MutableList<ArticleData>>>

    /**
     * Sends the column id, so the feed is narrowed to a single column rather than decided by
     * plateType as in the recommend and follow feeds.
     */
    @GET("/patient/article/getPublisherArticleByDisease")
    suspend fun getPublisherArticleByDisease(
        @Query("type") type: String,
        @Query("userId") userId: String,
        @Query("columnId") columnId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<MutableList<ArticleData>>>

    /**
     * The inner list in the page body is nullable, so callers must handle a page with no records
     * as null as well as empty.
     */
    @GET("/patient/article/getFollowLists")
    suspend fun getPatientHomeFollow(
        @Query("type") type: String,
        @Query("plateType") plateType: String,
        @Query("userId") userId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<List<ArticleData>?>>

    /**
     * Calls the same path with the same query keys as getRecommendArticle. Only the declared
     * response type differs (a nullable read-only list instead of a MutableList), which changes
     * how the converter shapes the result.
     */
    @GET("/patient/article/getRecommendArticle")
    suspend fun getPatientHomeArticle(
        @Query("type") type: String,
        @Query("plateType") plateType: String,
        @Query("userId") userId: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): ApiCommonResponse<PagesBody<List<ArticleData>?>>

    /**
     * 文划 - 文件分组 - 查询全部
     */
    @GET("/patient/patient-folder/queryFoldersCount")
    suspend fun getUserFolder(@Query("patientId") patientId: String): ApiCommonResponse<List<UserFolder>>

    /**
     * 图片OCR识别信息
     */
    @GET("/patient/ocr/info")
    suspend fun getOcrImageInfo(@Query("imageUrl") imageUrl: String): ApiCommonResponse<OcrBean>

    /**
     * 患者档案-文化-保存到指定分组
     */
    @POST("/patient/patient-folder/saveImages")
    suspend fun saveImages(@Body body: ReqSaveImg): ApiCommonResponse<SaveResult>

    /**
     * Takes no arguments, so the request carries only the common headers, with no user id in the
     * query.
     */
    @GET("/patient/homePage/getDoctorRecommended")
    suspend fun getDoctorRecommended(): ApiCommonResponse<RecommendDoctorList>

    /**
     * Sends tagType as a raw string. The result is the list of selectable interest tags, which a
     * caller then posts back through postUserTagSavesUrl.
     */
    @GET("/user/tag/selectListByType1")
    suspend fun getUserTagListUrl(@Query("tagType") tagType: String): ApiCommonResponse<List<InterestTag>>

    /**
     * TagBody is serialized to JSON as the request body. Any as the data type means the payload is
     * not inspected.
     */
    @POST("/user/userTag/saves")
    suspend fun postUserTagSavesUrl(@Body body: TagBody): ApiCommonResponse<Any>

    /**
     * Paging here goes inside the JSON body (ArticlePageReq) rather than in query parameters as in
     * the other article feeds.
     */
    @POST("/patient/forumArticle/pageList")
    suspend fun getForumArticleList(@Body reqPage: ArticlePageReq): ApiCommonResponse<PagesBody<List<ArticleData>?>>

    /**
     * 患者主页-集体目标
     */
    @POST("/patient/healthTarget/groupTargetTypeByIds")
    suspend fun getPatientGroupTargetByIds(@Body body: GroupTargetReq): ApiCommonResponse<List<GroupTargetBean>>

    /**
     * 医生主页-集体目标
     */
    @POST("/doctor/patient/groupTargetTypeByIds")
    suspend fun getDoctorGroupTargetByIds(@Body body: GroupTargetReq): ApiCommonResponse<List<GroupTargetBean>>

    /**
     * The data is nullable, so a day with no entry can arrive as a successful response whose data
     * is null.
     */
    @GET("/patient/refuteRumor/getRefuteRumorToday")
    suspend fun getRefuteRumorToday(): ApiCommonResponse<RefuteRumourBean?>

    /**
     * Posts to the article like endpoint. The forum like below uses its own path and request type,
     * ReqLike.
     */
    @POST("/patient/article/doLikeFlag")
    suspend fun doArticleLikeFlag(@Body reqLike: ReqArticleLike): ApiCommonResponse<Any>

    /**
     * Kotlin defaults give page 1, five items and useDrugFlag 1 when the caller omits them. A
     * caller passing only patientId sends currentPage=1&pageSize=5&useDrugFlag=1.
     */
    @GET("/patient/patient-daily-record/searchMyDrugEx")
    suspend fun getMyDrugEx(
        @Query("patientId") patientId: String,
        @Query("currentPage") current: Int = 1,
        @Query("pageSize") pageSize: Int = 5,
        @Query("useDrugFlag") useDrugFlag: Int = 1,
    ): ApiCommonResponse<PagesBody<List<MyDrugBean>?>>

    /**
     * isIndexOn is sent as the text "true" or "false". With the defaults, a call sends
     * isIndexOn=true&current=1&size=20.
     */
    @GET("/patient/hkSysTopic/pageList")
    suspend fun getCircleTopicList(
        @Query("label") label: String,
        @Query("isIndexOn") isIndexOn: Boolean = true,
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 20
    ): ApiCommonResponse<PagesBody<List<Topic>?>>

    //Circle
    @GET("/patient/forumCircle/pageList")
    suspend fun getCircleTitleList(
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 5
    ): ApiCommonResponse<PagesBody<List<Circle>?>>

    /**
     * Same paging defaults and response shape as getCircleTitleList, but it hits the per-user
     * circle path.
     */
    @GET("/patient/forumCircle/getMyCircleList")
    suspend fun getMyCircleTitleList(
        @Query("current") current: Int = 1,
        @Query("size") size: Int = 5
    ): ApiCommonResponse<PagesBody<List<Circle>?>>
    //End Circle

    @GET("/user/versionLog/index")
    suspend fun getVersionUpdate(
        @Query("version") version: String,
        @Query("userType") userType: String = UserTypeUtil.getLoginType(),
        @Query("clientType") clientType: String = "Android",
    ): ApiCommonResponse<UpdateBean>

    /**
     * Returns unread message counts. getMsgRead below is what marks messages as read on the
     * server.
     */
    @GET("/patient/userMessage/patientIndex")
    suspend fun getMsgCount(): ApiCommonResponse<MsgCount>

    /**
     * When type is left null, Retrofit omits msgType from the query entirely, so the request
     * carries no filter.
     */
    @GET("/patient/userMessage/read")
    suspend fun getMsgRead(
        @Query("msgType") type: String? = null
    ): ApiCommonResponse<Any?>

    /**
     * userId is an Int here, while the patient-scoped calls in this interface take ids as String.
     */
    @GET("/patient/level/getLevelInfo")
    suspend fun getUserLevelInfo(@Query("userId") userId: Int): ApiCommonResponse<LevelInfo?>

    /**
     * 查询用药计划
     */
    @GET("/patient/patient-daily-record/searchDrugPlan")
    suspend fun getPatientMedicalRemind(@Query("patientId") patientId: String): ApiCommonResponse<MedicalRemindBean?>

    /**
     * Shares its path and query with getPatientMedicalRemind. This method decodes the data as a
     * list of DrugPlanBean instead of a single MedicalRemindBean.
     */
    @GET("/patient/patient-daily-record/searchDrugPlan")
    suspend fun getTodayDrugPlan(@Query("patientId") patientId: String): ApiCommonResponse<List<DrugPlanBean>?>

    /**
     * startDate and endDate are passed through as strings without any check on format or order.
     * The result is a list of strings.
     */
    @GET("/patient/body/getCalendarPoints")
    suspend fun getCalendarPoints(
        @Query("userId") userId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): ApiCommonResponse<List<String>>

    /**
     * The query key is queryUserId, not userId as in getCalendarPoints, even though both live
     * under /patient/body.
     */
    @GET("/patient/body/dayRecord")
    suspend fun getDayRecord(
        @Query("queryUserId") queryUserId: String,
        @Query("date") date: String
    ): ApiCommonResponse<List<DayTargetRecordItem>?>

    /**
     * Sends one patient and one date string; the response data may be null.
     */
    @GET("/patient/patient-daily-record/drugPlanStatusByDate")
    suspend fun getDailyDrugByDate(
        @Query("patientId") patientId: String,
        @Query("date") date: String
    ): ApiCommonResponse<List<DrugRecord>?>

    /**
     * Sends patientId and a date string to the today-plan list; the nullable list means callers
     * must handle null data.
     */
    @GET("/patient/patient-daily-record/listTodayPlan")
    suspend fun getTodayPlay(
        @Query("patientId") patientId: String,
        @Query("date") date: String
    ): ApiCommonResponse<List<TodayPlan>?>

    /**
     * orderType is a free string chosen by the caller. current and size page the results as in the
     * other feeds.
     */
    @GET("/patient/patient-order/selectOrderList")
    suspend fun getSelectOrderList(
        @Query("patientId") patientId: String,
        @Query("orderType") orderType: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): ApiCommonResponse<PagesBody<List<SelectOrderItem>?>>

    /**
     * Data is decoded as Any?, so callers receive an untyped value.
     */
    @GET("/patient/menstruation/setting")
    suspend fun getMensesSetting(): ApiCommonResponse<Any?>

    /**
     * Sends patientId and a date; the whole task list bean is nullable rather than an inner list.
     */
    @GET("/patient/hk-check-in-task/getTaskList")
    suspend fun getMyCheckEx(
        @Query("patientId") patientId: String,
        @Query("date") date: String
    ): ApiCommonResponse<TaskListBean?>

    //Forum Like
    @POST("/patient/forumArticleLike/doLikeFlag")
    suspend fun doForumLikeFlag(@Body reqLike: ReqLike): ApiCommonResponse<Any?>

    /**
     * Despite being a GET, this toggles state: flag true or false is sent as doCollectFlag next to
     * the numeric forum article id.
     */
    @GET("/patient/forumArticleFavorite/doCollectFlag")
    suspend fun doCollectFlag(
        @Query("forumArticleId") id: Int,
        @Query("doCollectFlag") flag: Boolean
    ): ApiCommonResponse<Any?>

    /**
     * Unlike the other toggle calls, this one declares an Int as its data.
     */
    @POST("/patient/article/doFavoriteArticleFlag")
    suspend fun doFavoriteArticleFlag(@Body reqLike: ReqFavoriteArticle): ApiCommonResponse<Int>

    /**
     * The response data is parsed into a FollowEnum value, so the converter must map the server's
     * value onto one of that enum's constants.
     */
    @POST("/patient/follow/connectDo")
    suspend fun articleFollowStatus(@Body reqFollow: ReqFollow): ApiCommonResponse<FollowEnum>

    /**
     * The same ReqAddFolder type is used as the JSON body for both adding and deleting a folder.
     */
    @POST("/patient/patient-folder/addFolder")
    suspend fun addFolder(@Body body: ReqAddFolder): ApiCommonResponse<Any>

    /**
     * Reuses ReqAddFolder as the body, so whatever it carries identifies the folder to remove.
     */
    @POST("/patient/patient-folder/delFolder")
    suspend fun delFolder(@Body body: ReqAddFolder): ApiCommonResponse<Any>

    //case
    @GET("/patient/column/getColumnList")
    suspend fun getColumnList(@Query("plant") plant: String): ApiCommonResponse<ColumnListBody?>

    //case 查询已订阅专栏
    @GET("/patient/column/selectListByUser")
    suspend fun getUsersColumn(
        @Query("type") type: String,
        @Query("userId") userId: String
    ): ApiCommonResponse<UserColumnBody?>

    //case 保存我的专栏
    @POST("/patient/column/doSaveMyColumn")
    suspend fun doSaveMyColumn(@Body reqBody: SaveColumnReq): ApiCommonResponse<Any?>

    @POST("/patient/patient-order/createPrepay")
    suspend fun createPrepay(
        @Query("orderId") orderId: Long,
        @Query("payType") payType: String
    ): ApiCommonResponse<PaymentInfo?>

    /**
     * Lives under /user rather than /patient and takes a numeric user id.
     */
    @GET("/user/user/userInfo")
    suspend fun getUserInfo(@Query("userId") userId: Int): ApiCommonResponse<UserInfo>

    /**
     * One endpoint serves both create and update; the ReqSaveDailyRecord body is sent as JSON.
     */
    @POST("/patient/patient-daily-record/saveOrUpdateRecord")
    suspend fun updateRecord(@Body body: ReqSaveDailyRecord): ApiCommonResponse<Any?>

    /**
     * completeTask and completeSubTask post to different paths with separate body types for a
     * whole task and a single sub item.
     */
    @POST("/patient/patient-daily-record/completeTask")
    suspend fun completeTask(@Body body: ReqCompleteTask): ApiCommonResponse<Any?>

    /**
     * Posts a ReqCompleteSubTask body to the sub item path.
     */
    @POST("/patient/patient-daily-record/completeSubItem")
    suspend fun completeSubTask(@Body body: ReqCompleteSubTask): ApiCommonResponse<Any?>

    /**
     * Takes no arguments and returns a nullable Int total.
     */
    @GET("/patient/userChatGroupMember/getGroupMembersTotal")
    suspend fun getChatGroupMember(): ApiCommonResponse<Int?>

    /**
     * Team and one-to-one sessions use the same QueryMessageBody and result type and differ only
     * in path.
     */
    @POST("/patient/userChat/queryTeamSessionMsg")
    suspend fun getTeamSessionMsgList(@Body reqMsg: QueryMessageBody): ApiCommonResponse<List<SessionBean>?>

    /**
     * Posts the same QueryMessageBody to the one-to-one session path.
     */
    @POST("/patient/userChat/querySessionMsg")
    suspend fun getSessionMsgList(@Body reqMsg: QueryMessageBody): ApiCommonResponse<List<SessionBean>?>

    /**
     * The data is a non-null Boolean, unlike most calls here that declare nullable data.
     */
    @GET("/patient/userCommonWords/isClosed")
    suspend fun getIsClosedUserCommonWord(@Query("userId") userId: Int): ApiCommonResponse<Boolean>

    @FormUrlEncoded
    @POST("/patient/userCommonWords/close")
    suspend fun closeUserCommonWord(@Field("userId") userId: Int): ApiCommonResponse<Any?>

    /**
     * AddCommonWordBody is sent as a JSON body.
     */
    @POST("/patient/userCommonWords/add")
    suspend fun addCommonWord(@Body req: AddCommonWordBody): ApiCommonResponse<Any?>

    /**
     * A parameterless GET whose result is not inspected.
     */
    @GET("/patient/imMsg/sendOnlineConsultingData")
    suspend fun sendOnlineConsultingData(): ApiCommonResponse<Any?>

    /**
     * A null endTime (the default) is left out of the query, so the request carries no end time
     * bound.
     */
    @GET("/patient/userChat/queryCloudSession")
    suspend fun getCloudSessionList(@Query("endTime") endTime: Long? = null): ApiCommonResponse<List<CloudSessionBean>?>

    /**
     * Both fields are form encoded, so a call sends a body of folderId=…&folderName=… rather than
     * JSON.
     */
    @FormUrlEncoded
    @POST("/patient/patient-folder/renameFolder")
    suspend fun renameFolder(
        @Field("folderId") folderId: Long,
        @Field("folderName") folderName: String
    ): ApiCommonResponse<Any?>

    /**
     * Takes no arguments and returns the full disease list, possibly null.
     */
    @GET("/patient/global/disease/all")
    suspend fun getAllDisease(): ApiCommonResponse<List<DiseaseBean>?>

    /**
     * Lives under /user and posts a PostDisease body.
     */
    @POST("/user/userTag/saveDisease")
    suspend fun postAddDisease(@Body body: PostDisease): ApiCommonResponse<Any?>

    /**
     * type is a caller-supplied string; the config items come back as a nullable list.
     */
    @GET("/patient/workBenchConfig/list")
    suspend fun getWorkBenchConfigList(@Query("type") type: String): ApiCommonResponse<List<WorkBenchItem>?>

    /**
     * Paged with current and size like the article feeds.
     */
    @GET("/patient/patient-appointment/appointmentRecord")
    suspend fun getAppointmentRecord(
        @Query("patientId") patientId: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): ApiCommonResponse<PagesBody<List<AppointmentRecordItem>?>>

    /**
     * Uses currentPage and pageSize instead of current and size. The page list here is not
     * nullable, unlike most other paged calls.
     */
    @GET("/patient/patient-folder/queryImageGroupByDate")
    suspend fun getImageGroupByDate(
        @Query("patientId") patientId: String,
        @Query("currentPage") current: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiCommonResponse<PagesBody<List<ImageGroup>>>

    /**
     * ReqMoveImage is posted as JSON to move images between folders.
     */
    @POST("/patient/patient-folder/move2Folder")
    suspend fun moveImage(@Body body: ReqMoveImage): ApiCommonResponse<Any?>

    /**
     * Asks for one day's records by date string. getDailyRecordByMonth below asks for a whole
     * month by separate year and month strings.
     */
    @GET("/patient/patient-daily-record/recordInfoByDate")
    suspend fun getDailyRecordByDate(
        @Query("patientId") patientId: String,
        @Query("date") date: String
    ): ApiCommonResponse<List<DailyRecordItem>?>

    /**
     * year and month are strings, so any zero padding is up to the caller.
     */
    @GET("/patient/patient-daily-record/dailyRecordByMonth")
    suspend fun getDailyRecordByMonth(
        @Query("patientId") patientId: String,
        @Query("year") year: String,
        @Query("month") month: String
    ): ApiCommonResponse<List<DailyRecordItem>?>

    /**
     * Mixes key styles: the page index goes as currentPage but the page length as size, unlike
     * getImageGroupByDate's pageSize.
     */
    @GET("/patient/scan-code/pageScanCodeList")
    suspend fun getPageScanCodeList(
        @Query("patientId") patientId: String,
        @Query("currentPage") current: Int,
        @Query("size") size: Int,
    ): ApiCommonResponse<PagesBody<List<ScanCodeItem>?>>
}

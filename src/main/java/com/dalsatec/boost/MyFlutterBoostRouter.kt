/*
 * Routes app links to screens. The URI scheme picks a handler. Doctor and patient paths are looked
 * up in two tables of local path to Flutter page name and opened through FlutterBoost, http and
 * https URLs open web pages, and unmapped paths fall back to native handlers that post EventBus
 * events, open XKitRouter chats or start activities. openScheme4Notice turns a notification
 * string's query into a typed map before calling openScheme. Doctor routes may pass through
 * openOptionsWithDoctorAuth, which checks the AccountManager user and can show a toast or ask for
 * an auth dialog instead of opening. Two senders push data to Dart: FlutterBoost events and a
 * MethodChannel.
 */
package com.dalsatec.boost

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.ui.plan.ReportFolderActivity
import com.dalsatec.patient.ui.webView.WebViewActivity
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.util.UserTypeUtil
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.netease.yunxin.kit.corekit.route.XKitRouter
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

/**
 * All properties, including the route tables and the MethodChannel at the bottom, are set up when
 * the object is first touched, so FlutterBoost's engine must be running before any member here is
 * used, even a plain table lookup.
 */
object MyFlutterBoostRouter {

    private const val TAG = "MyBoostRouter"

    //    架桥
    const val doctorAuthIndex = "doctor/doctor_auth_choose_page" //认证页面
    const val messageCenterPage = "doctor/message_center" //消息中心

    /**
     * These strings go verbatim to FlutterBoost as page names, so each must equal the name
     * registered on the Flutter side; several of them are also the values doctorMap resolves to,
     * e.g. the local path "/clinicalRecruitmentPage" opens this one.
     */
    const val clinicalRecruitmentPage = "doctor/clinical_recruitment_index_page"//临床入组
    const val patientSearchPage = "doctor/patient_search_page"//患者查找
    const val chatSelectPatientPage = "doctor/chat_select_patient_page"//聊天界面选择患者
    const val doctorCalendarIndexPage = "doctor/doctor_calendar_index_page"//坐诊日历
    const val onlineConsultationPage = "doctor/online_consultation_page"//在线咨询
    const val registrationAppointmentPage = "doctor/registration_appointment_page"//在线预约
    const val appointmentHistoryPage = "doctor/appointment_history_page"//在线预约历史
    const val messageMyGroupPage = "doctor/message_my_group_page"//我的群聊
    const val patientTagManagerPage = "doctor/patient_tag_manager_page"//患者标签管理
    const val patientGroupManagerPage = "doctor/patient_group_manager_page"//患者分组管理
    const val adviceHistoryPage = "doctor/advice_history_page"//医嘱会话记录
    const val generalAdvicePage = "doctor/general_advice_page"//普通医嘱
    const val generalAdviceDetailPage = "doctor/general_advice_detail_page"//普通医嘱详情
    const val beforeAdviceDetailPage = "doctor/before_advice_detail_page"//住院前医嘱详情
    const val beforeAdviceIndexPage = "doctor/before_advice_index_page"//住院前医嘱
    const val afterAdviceReadOnlyPage = "doctor/after_advice_readonly_page"//住院后医嘱查看 只读
    const val afterAdviceIndexPage = "doctor/after_advice_index_page"//住院后医嘱
    const val medicationAssistantPage = "doctor/medication_assistant_index_page"//用药助手
    const val psychologicalCounselingIndexPage = "doctor/psychological_counseling_index_page"//心理咨询
    const val dataCollectIndexPage = "doctor/data_collect_index_page"//数据收集
    const val psychologicalCounselingDetailPage = "doctor/psychological_counseling_detail_page"//心理咨询详情
    const val healthReportPage = "doctor/health_report_page"//健康报告
    const val healthReportReadOnlyPage = "doctor/health_report_readonly_page"//健康报告 只读 
    const val exportDataRecord = "doctor/export_data_record_page"//数据导出记录
    const val automaticRemindRecord = "doctor/automatic_remind_record_page"//自动提醒记录
    const val recordHistoryPage = "doctor/record_history_page"//记录
    const val todoListPage = "doctor/todo_list_page"//待办事项列表
    const val searchIndexPage = "doctor/search_index_page"//搜索页
    const val syncChoosePatientPage = "doctor/sync_choose_patient_page" //选择患者page
    const val chatRecordDetailPage = "doctor/chat_record_detail_page" // 聊天会话记录 page
    const val worktableArticleEdit = "doctor/worktable_article_edit" //工作台文章编辑
    const val chatPatientInfoPage = "doctor/chat_patient_info_page" //患者信息修改


    // 分诊和自定义目标
    const val questionnairePage = "doctor/questionnaire_age"//分诊
    /**
     * Reached through doctorMap's "/scale" key; customTargetPage below is reached through
     * "/customTargetPage".
     */
    const val scalePage = "doctor/scale_page"//量表
    const val customTargetPage = "doctor/custom_target_page"//自定义目标



    // 其他
    const val activePatientPage = "doctor/active_patient_page" // 活跃患者
    /**
     * Mixed casing such as "massMessagingPage" and "addPatientPage" is part of the page name and
     * must stay exactly as written; doctorMap maps "/massSendMessage" and "/addPatient" to these
     * two.
     */
    const val massMessagingPage = "doctor/massMessagingPage" // 发送消息
    const val creationPage = "doctor/creation_page" // 我的作品（作品库）
    const val caseListPage = "doctor/cases_list_page" // 典型案例列表
    const val teaKnowPage = "doctor/teachingknowledge_page" // 课堂知识
    const val addPatientPage = "doctor/addPatientPage" // 添加患者
    const val patientManagePage = "doctor/patientManagePage" // 患者管理
    const val managePlanPage = "doctor/manage_plan_page" //管理计划
    const val accountPage = "doctor/account_page" // 账号信息页面
    const val myCollectionPage = "doctor/my_collection_list_page" //我的收藏列表
    const val myFollowsFansListPage = "doctor/my_follows_fans_list_Page" //我关注的等列表
    const val editMyDetailPage = "doctor/edit_my_detail_page" //编辑我的信息页
    const val settingPage = "doctor/setting_index_page" //设置页面
    const val settingChangeAuthLogin = "doctor/setting_change_auth_login"
    const val suggestionPage = "doctor/suggestion_page" //意见反馈页
    const val addCustomTargetPage = "doctor/add_custom_target_page" //自定义目标创建
    const val doctorDetailPage = "doctor/doctor_detail_page"
    const val managerDetailPage = "doctor/manager_detail_page"
    const val searchDrugPage = "doctor/search_drug_page"
    /**
     * Reached through doctorMap's "/searchDrugPage" and "/searchRationalMedicationPage" keys, so
     * renaming either value changes what those local paths open.
     */
    const val searchMedicationPage = "doctor/search_rational_medication_page"


    // Map  key : 医生端本地对应路由——value : Flutter对应路由
    private val doctorMap: MutableMap<String, String> = mutableMapOf(
        "/typicalCase" to caseListPage,
        "/worktableArticleEdit" to worktableArticleEdit,
        "/dataCollectIndexPage" to dataCollectIndexPage,
        "/clinicalRecruitmentPage" to clinicalRecruitmentPage,
        "/managePlan" to managePlanPage,
        "/addPatient" to addPatientPage,
        "/questionnaire" to questionnairePage,
        "/scale" to scalePage,
        "/teachingKnowledge" to teaKnowPage,
        "/allCirclePage" to "doctor/all_circle_page",
        "/myCirclePage" to "doctor/my_circle_page",
        "/circleDetailPage" to "doctor/circle_detail_page",
        "/hotTopicPage" to "doctor/hot_topic_page",
        "/hotTopicDetailPage" to "doctor/topic_detail_page",
        "/publicWebViewPage" to "doctor/public_webView_page",
        "/inAppWebViewPage" to "doctor/in_app_webView_page",
        "/photosViewPage" to "doctor/photos_view_page",
        "/videoPlayPage" to "doctor/video_play_page",
        "/homePageIndexPage" to "doctor/patientDetailsPage",
        "/doctorDetailPage" to doctorDetailPage,
        "/managerDetailPage" to managerDetailPage,
        "/messageAddGroupPage" to "doctor/message_add_group_page",
        "/managementPlanRecord" to "doctor/management_plan_record",
        "/planRecordDetailPage" to "doctor/plan_record_detail_page",
        "/systemMessageDetail" to "doctor/message_system_detail_page",
        "/fansMessageList" to "doctor/message_follow_list_page",
        "/patientCirclePublishPage" to "doctor/patient_circle_publish_page",
        "/medicatedAssistant" to medicationAssistantPage,
        "/searchDrugPage" to searchDrugPage,
        "/medicationInstructionWebPage" to "doctor/medication_instruction_web_page",
        "/searchRationalMedicationPage" to searchMedicationPage,
        "/syncPatientListPage" to "doctor/sync_patient_list_page",
        "/customTargetPage" to customTargetPage,
        "/clinicalRecruitmentDetailPage" to "doctor/clinical_recruitment_detail_page",
        "/todoList" to todoListPage,
        "/patientManage" to patientManagePage,
        "/massSendMessage" to massMessagingPage,
        "/myTeams" to messageMyGroupPage,

        )

    // Map  key : 患者端本地对应路由——value : Flutter对应路由
    private val patientMap: MutableMap<String, String> = mutableMapOf(
        "/myFamilys" to "patient/health_member_page",
        "/myGroups" to "patient/message_my_group_page",
        "/messageAddGroupPage" to "patient/message_add_group_page",
        "/myOrderList" to "patient/my_order_list_page",
        "/registrationRecord" to "patient/registration_record_page",
        "/consultRecord" to "patient/registration_consult_index_page",
        "/myCollections" to "patient/my_collection_list_page",
        "/myFriends" to "patient/health_member_page",
        "/myDoctors" to "patient/my_doctor_list_page",
        "/patientReport" to "patient/patient_report_page",
        "/myFollowsFansListPage" to "patient/my_follows_fans_list_Page",
        "/patientCirclePublishPage" to "patient/patient_circle_publish_page",
        "/settingPage" to "patient/setting_page",
        "/platformQualificationPage" to "patient/platform_qualification_page",
        "/suggestionPage" to "patient/suggestion_page",
        "/eatMedicinePage" to "patient/plan_eat_medicine_page",
        "/planRecordReminderPage" to "patient/plan_record_reminder",
        "/addDiary" to "patient/plan_record_add_diary",
        "/planRecordDiary" to "patient/plan_record_diary",
        "/symptomRecord" to "patient/plan_symptom_record_page",
        "/planDetail" to "patient/plan_record_detail_page",
        "/planTemplateDetailPage" to "patient/plan_template_detail_page",
        "/planTextImagePage" to "patient/plan_text_image_page",
        "/planRemindPage" to "patient/plan_referral_reminds_page",
        "/managePlanListPage" to "patient/manage_plan_list_page",
        "/planIndexAddPage" to "patient/plan_index_add_page",
        "/planPhotoDetailPage" to "patient/plan_photo_detail_page",
        "/registrationInfo" to "patient/registration_info_page",
        "/healthIndexDetailPage" to "patient/health_index_detail_page",
        "/healthTargetDetailPage" to "patient/health_target_detail_page",
        "/orderDetail" to "patient/my_order_detail_page",
        "/dailyRefuteRumour" to "patient/daily_refute_rumour",
        "/healthPlanPage" to "patient/health_plan_page",
        "/homePageIndexPage" to "patient/homePage_index_page",
        "/recommendDoctorSearch" to "patient/recommend_doctor_search_page",
        "/allCirclePage" to "patient/all_circle_page",
        "/myCirclePage" to "patient/my_circle_page",
        "/circleDetailPage" to "patient/circle_detail_page",
        "/hotTopicPage" to "patient/hot_topic_page",
        "/hotTopicDetailPage" to "patient/topic_detail_page",
        "/searchIndexPage" to "patient/search_index_page",
        "/doctorSearchPage" to "patient/doctor_search_page",
        "/doctorDetailPage" to "patient/doctor_detail_page",
        "/managerDetailPage" to "patient/manager_detail_page",
        "/fillFileInfoPage" to "patient/fill_file_info_page",
        "/fileEditInfoPage" to "patient/file_edit_info_page",
        "/healthManage" to "patient/health_manage_page",
        "/healthTrendPage" to "patient/health_trend_page",
        "/healthRecordPage" to "patient/health_record_page",
        "/messageSystemPage" to "patient/message_system_page",
        "/messageCommentPage" to "patient/message_comment_page",
        "/fansMessageList" to "patient/message_follow_list_page",
        "/chartDialog" to "patient/chart_dialog",
        "/systemMessageDetail" to "patient/message_system_detail_page",
        "/publicWebViewPage" to "patient/public_webView_page",
        "/inAppWebViewPage" to "patient/in_app_webView_page",
        "/photosViewPage" to "patient/photos_view_page",
        "/videoPlayPage" to "patient/video_play_page",
        "/mensesSettingsPage" to "patient/menses_settings_page",
        "/mensesCalendarPage" to "patient/menses_calendar_page",
        "/foodBankDetailPage" to "patient/food_bank_detail_page",
        "/reviewTipSettingPage" to "patient/review_tip_setting_page",
        "/healthManagerDetailPage" to "patient/health_manager_detail_page",
        "/medicationInstructionWebPage" to "patient/medication_instruction_web_page",
        "/inviteFriends" to "patient/inviteFriendsPage",
        "/dailyQuestPage" to "patient/daily_quest_page",
        "/rankingPage" to "patient/rankingPage",
        "/myLevelPage" to "patient/my_level_page",
        "/medicalCaseIndexPage" to "patient/medical_case_index_page",
        "/patientCircleGroupPage" to "patient/patient_circle_group_page",
        "/trailPage" to "patient/trail_page",
        "/targetBatchRecordPage" to "patient/target_batch_record_page",
        "/targetRecordPage" to "patient/target_record_page",
        "/fullDatePage" to "patient/full_date_page",
        "/thumbUpPage" to "patient/thumb_up_page",
        "/goodLuckPage" to "patient/good_luck_main_page",
        "/memoListPage" to "patient/memo_list_page",
        "/healthProgrammePage" to "patient/health_programme_page",
        "/drugRecommendListPage" to "patient/drug_recommend_list_page",
        "/healthExerciseIndexPage" to "patient/health_exercise_index_page",
        "/clinicalRecruitmentDetailPage" to "patient/clinical_recruitment_detail_page",
        "/apparatusOrder" to "patient/apparatus_order_index_page",
        "/integralMallGoodsListPage" to "patient/integral_mall_good_List_page",
        "/taskCheckInIndexPage" to "patient/task_check_in_index_page",
        "/newCheckInTaskPage" to "patient/new_check_in_task_page",
        "/woodenFishIndexPage" to "patient/wooden_fish_index_page",
        "/myHopeTreePage" to "patient/my_hope_tree_page",
        "/recoveryTrainIndexPage" to "patient/recovery_train_page",
        "/apparatusGoodsListPage" to "patient/apparatus_goods_list_page",
        "/afterAdviceIndexPage" to "patient/after_advice_page",
        "/beforeAdvicePage" to "patient/before_advice_page",
        "/healthReportPage" to "patient/health_report_page",
        "/managerHealthRecordPage" to "patient/manager_health_record_page",
        "/psychologicalCounselingPage" to "patient/psychological_counseling_page",
        "/generalAdvicePage" to "patient/general_advice_page",
        "/managerSuggest" to "patient/manager_suggest_page",


        )

    /**
     * Entry point for all link navigation. needDoctorAuth matters only for doctor Flutter routes
     * and doctor-side http pages, where it sends the call through the account gate. checkStudent
     * is forwarded to that gate to block student accounts as well. Nothing is returned. A failed
     * lookup either falls back to openNative or, for http pages, opens nothing.
     */
    fun openScheme(
        url: String?,
        map: Map<String, Any>? = null,
        needDoctorAuth: Boolean = false,  // 是否需要判断认证
        checkStudent: Boolean = false,  //是否判断学生身份
    ) {
        // A null url returns before any logging, so callers get no trace of the ignored call.
        if (url == null) return
        Log.d(TAG, "openScheme: $url 参数=$map")
        var paramsMap: Map<String, Any>? = map
        // Uri.parse does not throw on malformed text. A string with no scheme simply yields a null
        // scheme, and the let below then skips everything.
        val uri: Uri = Uri.parse(url)
        Log.d(TAG, "openScheme query= ${uri.query}")
        // The query is parsed only when no map is given. A supplied map wins outright and the
        // query is ignored. Parsed query values are forwarded to the doctor and patient Flutter
        // pages. The http branch passes map as it came in.
        if (map == null && uri.query != null) {
            paramsMap = parseQueryParams(uri.query!!)
            Log.d(TAG, "openScheme paramsMap= $paramsMap")
        }
        // Schemes other than doctor, patient, http and https, and a null scheme, fall through to
        // the empty else, so the call does nothing.
        uri.scheme?.let {
            when (it) {
                "doctor" -> {
                    val to: String? = uri.path?.let { path -> getDoctorFlutterRouter(path) }
                    if (to != null) {
                        if (needDoctorAuth) {
                            // Because paramsMap starts out equal to map, this expression yields
                            // paramsMap in both cases. The gate therefore gets the query-parsed
                            // map when no map was passed.
                            openOptionsWithDoctorAuth(to, if (map == null) paramsMap else map, checkStudent)
                        } else {
                            openOptions(to, paramsMap)
                        }
                    } else {
                        // The native fallback receives only the caller's map. Values parsed from
                        // the URL query are not passed on, so native handlers see null when a bare
                        // URL is given.
                        openNative(url, map)
                    }
                }

                "patient" -> {
                    // Patient routes never go through the doctor account gate, whatever
                    // needDoctorAuth says.
                    val to: String? = uri.path?.let { path -> getFlutterRouter(path) }
                    if (to != null) {
                        openOptions(to, paramsMap)
                    } else {
                        openNative(url, map)
                    }
                }

                "http", "https" -> {
                    // "url" is inserted first and the caller's entries are copied over it
                    // afterwards, so a caller key named "url" replaces the link itself.
                    // Query-parsed values are not added here.
                    val params: MutableMap<String, Any> = mutableMapOf(
                        "url" to url,
                    )
                    if (map != null) {
                        for ((key, value) in map) {
                            params[key] = value
                        }
                    }
                    // These are substring tests on the whole URL, query included, and they run in
                    // order. A URL containing both "iframe" and "question" therefore opens the
                    // native WebViewActivity and never reaches the in-app web page branch.
                    if (url.contains("iframe") || url.contains("healthAssessment")) {
                        WebViewActivity.starWebView(DalsatecApplication.mApp, url)
                    } else if (url.contains("question")) {
                        // The in-app web page route is chosen per app flavour: the patient table
                        // in the patient app, the doctor table otherwise. Neither path applies the
                        // account gate.
                        if (UserTypeUtil.isPatientApp()) {
                            getFlutterRouter("/inAppWebViewPage")?.let { route ->
                                openOptions(route, params)
                            }
                        } else {
                            getDoctorFlutterRouter("/inAppWebViewPage")?.let { route ->
                                openOptions(route, params)
                            }
                        }
                    } else {
                        // Every other web URL opens the public web page. Only the doctor side
                        // honours needDoctorAuth here, so a patient-app call opens the page
                        // regardless.
                        if (UserTypeUtil.isPatientApp()) {
                            getFlutterRouter("/publicWebViewPage")?.let { route ->
                                openOptions(route, params)
                            }
                        } else {
                            getDoctorFlutterRouter("/publicWebViewPage")?.let { route ->
                                Log.d("url", "打开医生端webView： $params")
                                if (needDoctorAuth) {
                                    openOptionsWithDoctorAuth(route, params, checkStudent)
                                } else {
                                    openOptions(route, params)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Notification payloads carry the route and its parameters in one string. This method builds a
     * typed map from the query and calls openScheme with the query removed. Because the map is
     * non-null, openScheme uses it as given and skips its own query parsing.
     */
    fun openScheme4Notice(
        scheme: String,
    ) {
        Log.d(TAG, "openScheme4Notice: $scheme")
        var url: String = scheme
        var paramsMap: Map<String, Any>? = null
        if (url.contains("?")) {
            val params = url.replace("&amp;", "&")
                .split("?")[1].split("&").filter { it.isNotEmpty() }
            // A string ending in a bare "?" still produces an empty, non-null map. That map also
            // stops openScheme from parsing a query.
            paramsMap = mutableMapOf()
            for (param in params) {
                // The value is all text after the first "=", so "t=a=b" yields "a=b"; a flag
                // without "=" gets an empty value.
                val key = param.substringBefore("=")
                val valueStr = param.substringAfter("=", "")
                // Values are tried as Int first, then as an exact lowercase boolean, and are
                // otherwise kept as text. "7" becomes 7, "true" becomes true, "True" stays "True",
                // and "3000000000" stays a String because it exceeds the Int range.
                val value = valueStr.toIntOrNull()
                    ?: valueStr.toBooleanStrictOrNull()
                    ?: valueStr
                paramsMap[key] = value
            }
            // The route keeps only the text before the first "?", so openScheme sees a URL without
            // a query.
            url = url.split("?")[0]
        }
        openScheme(url, paramsMap)
    }

    /**
     * Handles doctor and patient paths that have no Flutter table entry. An unknown scheme or path
     * matches no case and is ignored without logging.
     */
    private fun openNative(
        url: String,
        map: Map<String, Any>? = null,
    ) {
        Log.d(TAG, "openNative: $url 参数=$map")
        val uri: Uri = Uri.parse(url)
        when (uri.scheme) {
            "doctor" -> {
                when (uri.path) {
                    "/authorized" -> {  //执业资格授权结果
                        if (map?.get("isSuccess") as Boolean) {
                            // The authorization result goes out as an EventBus MessageEvent keyed
                            // "doctorAuthorized", with "1" for success and "0" for anything else.
                            EventBus.getDefault().post(MessageEvent("doctorAuthorized", "1"))
                        } else {
                            EventBus.getDefault().post(MessageEvent("doctorAuthorized", "0"))
                        }
                    }

                    "/chatPage" -> {  // 医生聊天会话 全屏聊天界面
                        // The chat target comes entirely from map, so a null map opens nothing.
                        // The cast requires a HashMap. The LinkedHashMap built by
                        // openScheme4Notice's mutableMapOf satisfies this, because LinkedHashMap
                        // extends HashMap.
                        if (map != null) {
                            val accId = AccId(map as HashMap<String, Any>)
                            Log.d("MyFlutterBoostDelegate", "accId.toString()=>${accId}")
                            // Three targets exist: a group opens the team chat by team id; a peer
                            // who is a doctor or manager opens doctor-to-doctor chat; anyone else
                            // opens doctor-to-patient chat, which also receives patientId. The "==
                            // true" tests treat a null flag as false.
                            if (accId.isGroup) {
                                XKitRouter
                                    .withKey("imkit://chat/doctor_with_doctor/teamChat.page")    //拼接路由字符串
                                    .withParam("team_teamId", accId.accId)   //添加参数
                                    .withContext(DalsatecApplication.context)
                                    .navigate()                                      //实现跳转
                            } else {
                                if (accId.isDoctor == true || accId.isManager == true) {
                                    XKitRouter
                                        .withKey("imkit://chat/doctor_to_doctor/p2pChat.page")    //拼接路由字符串
                                        .withParam("account_id", accId.accId)   //添加参数
                                        .withContext(DalsatecApplication.context)
                                        .navigate()
                                } else {
                                    XKitRouter
                                        .withKey("imkit://chat/doctor_to_patient/p2pChat.page")   //拼接路由字符串
                                        .withParam("account_id", accId.accId)   //添加参数
                                        .withParam("patientId", accId.patientId)
                                        .withContext(DalsatecApplication.context)
                                        .navigate()
                                }
                            }
                        }
                    }
                }
            }

            "patient" -> {
                when (uri.path) {
                    "/chatPage" -> {  // 患者聊天会话 全屏聊天界面
                        if (map != null) {
                            val accId = AccId(map as HashMap<String, Any>)
                            // Patient-side chats use the plain team and p2p routes. For a
                            // one-to-one chat, is_doctor is sent as false when the flag is null.
                            if (accId.isGroup) {
                                XKitRouter
                                    .withKey("imkit://chat/teamChat.page")    //拼接路由字符串
                                    .withParam("team_teamId", accId.accId)   //添加参数
                                    .withContext(DalsatecApplication.context)
                                    .navigate()                                      //实现跳转
                            } else {
                                XKitRouter
                                    .withKey("imkit://chat/p2pChat.page")    //拼接路由字符串
                                    .withParam("account_id", accId.accId)   //添加参数
                                    .withParam("is_doctor", accId.isDoctor ?: false)
                                    .withContext(DalsatecApplication.context)
                                    .navigate()
                            }
                        }
                    }

                    "/planReportFile" -> {
                        // This path acts only in the patient app. FlutterBoost's current activity
                        // serves both as the Intent's context and as the starter.
                        if (UserTypeUtil.isPatientApp()) {
                            val intent = Intent(FlutterBoost.instance().currentActivity(), ReportFolderActivity::class.java)
                            FlutterBoost.instance().currentActivity().startActivity(intent)
                        }
                    }

                    "/homeIndexRecommendArticle" -> {
                        // The tab-switch event is posted in both app flavours, before any activity
                        // start. The activity is started only in the patient app, through an
                        // implicit Intent with this action. startActivity throws
                        // ActivityNotFoundException if no activity declares that action.
                        EventBus.getDefault().post(MessageEvent("selectTabBar_0", ""))
                        if (UserTypeUtil.isPatientApp()){
                            val intent = Intent()
                            intent.setAction("com.dalsatec.patient.main")
                            FlutterBoost.instance().currentActivity().startActivity(intent)
                        }
                    }

                    "/planDailyRecord" -> {
                        // Same pattern as the branch above, but posts "selectTabBar2_0" before
                        // bringing the main screen forward in the patient app.
                        EventBus.getDefault().post(MessageEvent("selectTabBar2_0", ""))
                        if (UserTypeUtil.isPatientApp()){
                            val intent = Intent()
                            intent.setAction("com.dalsatec.patient.main")
                            FlutterBoost.instance().currentActivity().startActivity(intent)
                        }
                    }
                }
            }
        }
    }


    fun getDoctorFlutterRouter(key: String): String? {
        return if (doctorMap.containsKey(key)) doctorMap[key] else {
            Log.e(TAG, "没找到flutter对应路由")
            null
        }
    }

    /**
     * Same lookup against patientMap. Some keys share a target; for example "/myFamilys" and
     * "/myFriends" both open "patient/health_member_page".
     */
    fun getFlutterRouter(key: String): String? {
        return if (patientMap.containsKey(key)) patientMap[key] else {
            Log.e(TAG, "没找到flutter对应路由")
            null
        }
    }

    /**
     * Opens a Flutter page directly, with no account check. A null map is replaced by an empty
     * HashMap, so the Flutter page always receives an arguments map.
     */
    fun openOptions(pageName: String, map: Map<String, Any>? = null) {
        Log.d(TAG, "pageName=>$pageName, map=>$map")
        val options = FlutterBoostRouteOptions.Builder()
            .pageName(pageName)
            .arguments(map ?: HashMap())
            .build()
        FlutterBoost.instance().open(options)
    }

    /**
     * Opens the page unless the account gate blocks it. Every blocked case returns without
     * opening, whether a toast is shown, the auth dialog event is posted, or nothing visible
     * happens.
     */
    fun openOptionsWithDoctorAuth(
        pageName: String,
        map: Map<String, Any>? = null,
        checkStudent: Boolean = false,
    ) {
        // 沒有认证 同时 不在患者端 时不打开页面
        if (!UserTypeUtil.isPatientApp() && !AccountManager.getInstance().isAuthentication) {
            // Under-review accounts get a toast. Unauthorized accounts and failed reviews trigger
            // "showDoctorAuthDialog" over EventBus. Any other unauthenticated state returns
            // silently.
            if (AccountManager.getInstance().currentUser.reviewStatus == UserInfo.ReviewStatus.Under_Review) {
                MyToast.showToast("资质审核中，通过后将开放此权限")
            } else if (AccountManager.getInstance().currentUser.status == UserInfo.Status.Unauthorized || AccountManager.getInstance().currentUser.reviewStatus == UserInfo.ReviewStatus.Fail) {
                EventBus.getDefault().post(MessageEvent("showDoctorAuthDialog",""))
            }
            return
        } else {
            // Reached in the patient app as well as by authenticated doctors. With checkStudent
            // set, an account whose status is Adopt_Student gets a toast and the page stays
            // closed.
            if (checkStudent && AccountManager.getInstance().currentUser.status == UserInfo.Status.Adopt_Student) {
                MyToast.showToast("暂无权限，需认证为医生后解锁")
                return
            }
            openOptions(pageName, map)
        }
    }

    /**
     * Used only by openScheme, when no map was given, to turn the URI query into page arguments.
     */
    private fun parseQueryParams(queryString: String): Map<String, Any> {
        return queryString.split("&").filter { it.isNotEmpty() }.associate {
            // Later "=" stay in the value: "a=b=c" gives key "a" and value "b=c". A pair without
            // "=" gets an empty value. Only exact "true"/"false" become Boolean and numbers stay
            // Strings, unlike openScheme4Notice. With duplicate keys the last one wins. Keys are
            // trimmed but values are not.
            val key = it.substringBefore("=")
            val value = it.substringAfter("=", "")
            val actualValue: Any = when {
                value == "true" -> value.toBoolean() // 将 "true" 转换为 Boolean.TRUE
                value == "false" -> value.toBoolean() // 将 "false" 转换为 Boolean.FALSE
                else -> value // 否则保留为 String
            }

            key.trim() to actualValue // 移除键两端多余的空格
        }
    }

    /**
     * The channel runs over the FlutterBoost engine's binary messenger under the name
     * "hk.methodChannel". The Dart side must listen on the same name. One channel is created per
     * process, at object initialization.
     */
    private val methodChannel = MethodChannel(
        FlutterBoost.instance().engine.dartExecutor.binaryMessenger, "hk.methodChannel"
    )

    /** flutter端接收数据接口 */
    fun sendToFlutter(args: HashMap<String, Any?>) {
        // Delivered under the event key "eventToFlutter", so only Dart listeners registered for
        // that key receive args.
        FlutterBoost.instance().sendEventToFlutter("eventToFlutter", args)
        LogUtils.d("sendToFlutter finish : $args")
    }

    fun sendToFlutterWithMethodChannel(method: String, args: HashMap<String, Any?>) {
        Log.d(TAG, "sendToFlutterWithMethodChannel: $method, $args")
        // No result callback is passed, so the Dart reply, an error, or a missing handler all go
        // unobserved. Flutter requires channel calls to come from the platform main thread.
        methodChannel.invokeMethod(method, args)
    }
}

/*
 * Shows a bottom popup with a four-column grid of fifteen shortcuts; tapping one opens a Flutter
 * page, a native Activity, a nested popup or a WeChat mini program, and then closes the menu. When
 * created, it asks the shared DailyViewModel for the month's records, the day's record and the
 * medication and check-in flags, and copies the results into fields and AccountManager flags. Some
 * click branches read those values later, so their outcome depends on what the observers have
 * received by the time the user taps. Each shortcut's behaviour depends only on its list position,
 * which the click handler matches by index.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.util.ScreenUtil
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.PatientMenuFunctionAdapter
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.PatientHomeFunction
import com.dalsatec.patient.constant.AppKey
import com.dalsatec.patient.ui.plan.ReportFolderActivity
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.viewModel.DailyViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The view model comes from the caller, so the records and flags observed here belong to the host
 * screen's view model and are not created per popup.
 */
class PatientMenuDialog(
    context: Context,
    private val dailyViewModel: DailyViewModel,
) : BottomPopupView(context) {

    private lateinit var recyclerViewFunction: RecyclerView

    /**
     * Read once at construction and used only as the maximum width of the medication choice popup.
     */
    private val screenWidth = ScreenUtil.getScreenWidth(context)

    /**
     * Starts as an empty record and is replaced whenever dailyRecords emits; the mood shortcut
     * reads it to pre-fill MoodDialog.
     */
    var dailyRecordItem = DailyRecordItem()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_patient_menu
    }

    override fun onCreate() {
        super.onCreate()

        // Only month and year are used; year goes first, as getDailyRecordByMonth takes them.
        val (_, month, year) = DateUtil.getYearMonthDay(dailyViewModel.currentDate, "yyyy-MM-dd")

        // Starts a chain: when dailyRecordList emits, the observer below requests the mood for the
        // current date.
        dailyViewModel.getDailyRecordByMonth(year, month)

        dailyViewModel.dailyRecordList.observe(this) {
            dailyViewModel.getDailyMoodByDate()
        }
        dailyViewModel.dailyRecords.observe(this) {
            dailyRecordItem = it
        }
        // Requested after both observers are registered, so a new value from this call reaches
        // dailyRecordItem through the dailyRecords observer.
        dailyViewModel.getDayRecord()

        // Mirrors the view model's flag into AccountManager, where the medication shortcut reads
        // it to decide whether to offer a choice first.
        dailyViewModel.myDrugEx.observe(this) {
            AccountManager.getInstance().isMyDrugHistory = it
        }

        // Must be assigned before initToolFunction, which sets the layout manager and adapter on
        // this lateinit field.
        recyclerViewFunction = findViewById(R.id.recyclerView)

        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }

        initToolFunction()
    }

    override fun onShow() {
        super.onShow()

        // Registered in onShow rather than onCreate, and mirrored into AccountManager for the
        // check-in shortcut to choose between its two pages.
        dailyViewModel.myCheckEx.observe(this) {
            AccountManager.getInstance().isHasCheckList = it
        }
    }

    /**
     * 加载快捷功能
     */
    private fun initToolFunction() {
        // The insertion order fixes each shortcut's adapter position, and the click handler
        // switches on that position, so reordering or inserting items here requires renumbering
        // the branches below.
        val dataSource: MutableList<PatientHomeFunction> = ArrayList()
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_record_mood, "记心情", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_record_symptoms, "记症状", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_record_medication, "记用药", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_record_menstruation, "记经期", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_record_target, "记指标", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_upload_reports, "传报告", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_improve_files, "完善档案", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_find_doctor, "找医生", ""))

        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_make_post, "发帖子", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_check_in, "打卡", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_companion_diagnosis, "陪诊", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_hope_tree, "希望树", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_rehabilitition_training, "康复训练", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_knock_mood_fish, "敲木鱼", ""))
        dataSource.add(PatientHomeFunction(R.mipmap.ic_menu_integral_shopping, "积分商城", ""))

        val mAdapter = PatientMenuFunctionAdapter(dataSource)
        // With 4 columns, the 15 items form three full rows of 4 and a last row of 3.
        recyclerViewFunction.layoutManager = GridLayoutManager(context, 4)
        recyclerViewFunction.adapter = mAdapter
        // i is the tapped adapter position; any position without a branch does nothing except
        // close the menu.
        mAdapter.setOnItemClickListener { _, _, i ->
            when (i) {
                0//上传心情
                -> {
                    // A record with no mood, including the initial empty one, opens the dialog
                    // with an empty string; the chosen mood goes to addMood.
                    val mood = dailyRecordItem.mood ?: ""
                    val moodDialog = MoodDialog(context, mood) {
                        dailyViewModel.addMood(it)
                    }
                    XPopup.Builder(context).enableDrag(false)
                        .asCustom(moodDialog)
                        .show()
                }

                1//记症状
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/symptomRecord")
                    route?.let {
                        val timestamp = dailyViewModel.currentDate
                        val params: MutableMap<String, Any> = mutableMapOf()
                        // A plain "yyyy-MM-dd" value is 10 characters, so it gets a space and the
                        // view model's current time appended; strings of 12 or more characters are
                        // passed through as already carrying a time.
                        val formattedTime = if (timestamp.length < 12) {
                            "$timestamp ${dailyViewModel.getCurrentTime()}"
                        } else {
                            timestamp
                        }
                        params["time"] = formattedTime
                        MyFlutterBoostRouter.openOptions(it, params)
                    }
                }

                2//用药
                -> {
                    // This flag is filled by the myDrugEx observer; if it has not arrived yet, the
                    // value already in AccountManager decides the branch.
                    if (AccountManager.getInstance().isMyDrugHistory) { //已添加计划
                        val view = XPopup.Builder(context)
                            .enableDrag(false)
                            .maxWidth(screenWidth)
                            .asCustom(AddMedicationDialog(context) { selectedIndex ->
                                if (selectedIndex == 0) { //新增吃药计划
                                    addMedicinePlan()
                                } else if (selectedIndex == 1) { // 重新启用已有药物计划
                                    reStartMedicinePlan()
                                }

                            })
                        (view as AddMedicationDialog).show()
                    } else {

                        addMedicinePlan()
                    }
                }

                3//记经期
                -> {
                    // With menses settings present the calendar opens, otherwise the settings page
                    // opens first.
                    if (AccountManager.getInstance().isMensesSetting) {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/mensesCalendarPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it, null)
                        }
                    } else {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/mensesSettingsPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it, null)
                        }
                    }
                }

                4//记指标
                -> {
                    MyFlutterBoostRouter.openScheme("patient://p/targetRecordPage")
                }

                5//传报告
                -> {
                    val intent = Intent(context, ReportFolderActivity::class.java)
                    context.startActivity(intent)
                }

                6//完善档案
                -> {
                    // Authenticated users edit their existing file; others go to the page that
                    // fills the file in.
                    if (AccountManager.getInstance().isAuthentication) {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/fileEditInfoPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it)
                        }
                    } else {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it, null)
                        }
                    }
                }

                7//找医生
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/doctorSearchPage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }

                8//发帖子
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/patientCirclePublishPage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }

                9//打卡
                -> {
                    // Users with a check-in list open the task index; others are sent to create a
                    // new task.
                    if (AccountManager.getInstance().isHasCheckList) {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/taskCheckInIndexPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it, null)
                        }
                    } else {
                        val route = MyFlutterBoostRouter.getFlutterRouter("/newCheckInTaskPage")
                        route?.let {
                            MyFlutterBoostRouter.openOptions(it, null)
                        }
                    }
                }

                10//陪诊
                -> {
                    openMiniProgram()
                }

                11//希望树
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/myHopeTreePage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }

                12//康复训练
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/recoveryTrainIndexPage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }

                13//敲木鱼
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/woodenFishIndexPage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }

                14//积分商城
                -> {
                    val route = MyFlutterBoostRouter.getFlutterRouter("/integralMallGoodsListPage")
                    route?.let {
                        MyFlutterBoostRouter.openOptions(it, null)
                    }
                }
            }
            // Runs after every branch, so the menu also closes right after it shows MoodDialog or
            // AddMedicationDialog.
            dismiss()
        }
    }

    /**
     * 添加用药计划
     */
    private fun addMedicinePlan() {

        MyFlutterBoostRouter.openScheme("patient://p/planRecordReminderPage")

    }

    /**
     * 重新启动用药计划
     */
    private fun reStartMedicinePlan() {
        // If the route cannot be resolved, nothing opens and the menu still closes.
        val route = MyFlutterBoostRouter.getFlutterRouter("/eatMedicinePage")
        route?.let {
            val params: MutableMap<String, Any> = mutableMapOf()
            // Passes index 1 to the eat-medicine page so it opens on the restart view rather than
            // its default.
            params["index"] = 1
            MyFlutterBoostRouter.openOptions(it, params)
        }
    }

    private fun openMiniProgram() {
        // The third argument turns on the WeChat SDK's app signature check.
        val weChatApi = WXAPIFactory.createWXAPI(context, AppKey.WX_APP_ID, true)
        // Without WeChat installed, the request is skipped and the user gets no feedback, though
        // the menu still closes.
        if (weChatApi.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req().also {
                it.userName = "YOUR_MINI_PROGRAM_ID"
            }
            weChatApi.sendReq(req)
        }
    }
}

/*
 * Drives the patient home screen: a profile header with a health score, today's reminder counters,
 * a horizontal daily-record strip, recommended doctors, a shortcut row and a two-tab pager under a
 * collapsible app bar. Data flows one way: getPatientHomeData or refreshCall updates
 * homePageLiveData, whose observer fills each section through initRemindData, initNormData,
 * initSpecialist and showRefuteRumour. Every popup opened here reloads that data when it is
 * dismissed, through the separate dismiss-callback classes or an inline callback, so the counters
 * stay current. initView must run before scrollToTop or pull-to-refresh, because both use lateinit
 * fields that it assigns.
 */
package com.dalsatec.patient.ui.home

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.util.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.widget.AppBarStateChangeListener
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.HomeRecordInfiniteAdapter
import com.dalsatec.patient.adapter.HomeViewPagerAdapter
import com.dalsatec.patient.adapter.PatientHomeFunctionAdapter
import com.dalsatec.patient.adapter.RecommendDoctorAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.bean.HomePageCount
import com.dalsatec.patient.bean.PatientHomeFunction
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.bean.RecommendDoctor
import com.dalsatec.patient.bean.RefuteRumourBean
import com.dalsatec.patient.constant.H5Constants
import com.dalsatec.patient.databinding.FragmentHomeBinding
import com.dalsatec.patient.ui.AllMenuActivity
import com.dalsatec.patient.ui.MainActivity2
import com.dalsatec.patient.ui.health.HealthyLifeActivity
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.view.DrugPlanDialog
import com.dalsatec.patient.view.FurtherConsultationDialog
import com.dalsatec.patient.view.OneInputDialog
import com.dalsatec.patient.view.PatientMenuDialog
import com.dalsatec.patient.view.SleepDialog
import com.dalsatec.patient.view.TodayPlanDialogK
import com.dalsatec.patient.view.TwoInputDialog
import com.dalsatec.patient.viewModel.DailyViewModel
import com.dalsatec.patient.viewModel.MainViewModel
import com.dalsatec.patient.viewModel.PatientHomeViewModel
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.qr.QRCaptureActivity
import com.dalsatec.util.widgets.CustomFirstLevelTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * 首页
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {


    /**
     * Builds and restyles the custom tab views; assigned in initView just before initTabs, which
     * would hit an uninitialised lateinit otherwise.
     */
    private lateinit var customTabItem: ICustomTabItem
    /**
     * Replaced with a new adapter on every home-data load for an authenticated patient, and never
     * set for anyone else.
     */
    private lateinit var homeRecordAdapter: HomeRecordInfiniteAdapter
    /**
     * Tab labels; their order fixes each tab's position, they are handed to HomeViewPagerAdapter,
     * and they supply the tab text in the mediator.
     */
    private val tabLists = mutableListOf("推荐", "关注")
    /**
     * Position of the selected tab, kept in step by the tab listener so pull-to-refresh reloads
     * only the visible page; starts at the first tab.
     */
    private var currentIndex = 0
    /**
     * Fragment-scoped, and public so the dismiss callbacks can trigger a reload through it.
     */
    val viewModel: PatientHomeViewModel by viewModels()
    private lateinit var homeViewPagerAdapter: HomeViewPagerAdapter
    /**
     * Activity-scoped, so it is shared with the host activity; this fragment only reports the
     * header's collapse state to it.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Created once in initView and reused each time the add button is tapped.
     */
    private lateinit var menuDialog: PatientMenuDialog
    /**
     * Activity-scoped view model handed to the menu dialog, so the dialog works on the same
     * instance as the activity.
     */
    private val dailyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DailyViewModel::class.java)
    }

    /**
     * Public entry for reloading home data; it makes the same call that onResume skips while the
     * fragment is hidden.
     */
    fun onVisible() {
        viewModel.getPatientHomeData()
    }

    /**
     * Expands the header, then asks the pager adapter to scroll its page up; initView must have
     * run first because homeViewPagerAdapter is lateinit.
     */
    fun scrollToTop() {
        binding.appBarLayout.setExpanded(true)
        homeViewPagerAdapter.scrollToTop()
    }

    override fun onResume() {
        super.onResume()
        // No request is made while the fragment is hidden.
        if (isHiddenFragment) {
            Log.d("TAG", "onResume: HomeFragment onResume 不可见")
        } else {
            viewModel.getPatientHomeData()
        }
    }

    /**
     * Wires every view once: tool shortcuts first, then the menu popup, the app-bar and refresh
     * behaviour, the data observers, and finally the tabs, which need customTabItem assigned just
     * before them.
     */
    override fun initView() {
        initToolFunction()

        // The menu popup is three fifths of the screen height and no wider than the screen; a 2400
        // px tall screen gives 1440 px.
        val popupBuilder = XPopup.Builder(requireContext())
            .enableDrag(false)
            .popupHeight(screenHeight * 3 / 5)
            .maxWidth(screenWidth)
        menuDialog = popupBuilder.asCustom(PatientMenuDialog(requireContext(), dailyViewModel)) as PatientMenuDialog

        context?.let {
            // The colour resource is resolved through the attached context and skipped when the
            // fragment has none.
            binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it))
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: AppBarState?
            ) {
                // Only the two end states are reported to the shared view model; while the header
                // is partly scrolled nothing is sent, so the last reported value stays.
                when (state) {
                    AppBarState.EXPANDED -> {
                        // 头部完全展开
                        mainViewModel.updateScrollTopStatus(false)
                    }

                    AppBarState.COLLAPSED -> {
                        // 头部完全收起
                        mainViewModel.updateScrollTopStatus(true)
                    }

                    else -> {
                    }
                }
            }

            override fun onMyOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // AppBarLayout reports an offset of 0 when fully expanded and negative values as
                // it collapses, so the refresh gesture can only start with the header fully open,
                // and the compact search icon appears as soon as the header moves.
                if (verticalOffset >= 0) {
                    binding.refreshLayout.setEnabled(true)
                    binding.imgSearch.visibility = View.GONE
                } else {
                    binding.refreshLayout.setEnabled(false)
                    binding.imgSearch.visibility = View.VISIBLE
                }
            }
        })

        // This is the one place where loaded data reaches the screen; a null value is ignored,
        // which leaves the previous content in place.
        viewModel.homePageLiveData.observe(viewLifecycleOwner) {
            it?.let { data ->
                initRemindData(data.homePageCount)
                initNormData(data)
                // A missing doctor list stays null and hides the recommendation section.
                initSpecialist(data.doctorRecommends?.toMutableList())
                showRefuteRumour(data.refuteRumor)
            }

        }
        // Any emission stops the refresh spinner; the value itself is not read.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
        // Reloads home data and the currently selected pager page, using currentIndex from the tab
        // listener.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
            homeViewPagerAdapter.refreshFragment(currentIndex)
        }
        // Must come before initTabs, which uses it to build and style every tab.
        customTabItem = CustomFirstLevelTabItemHelper(requireContext())
        initTabs()

        binding.healthTrendContainer.setOnClickListener {
            toHealthTrend()
        }
        binding.scoreTitleContainer.setOnClickListener {
            toHealthManage()
        }
        binding.avatar.setOnClickListener {
            val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/homePageIndexPage")
            // Nothing opens if the route lookup returns null; every Flutter route opened in this
            // class uses the same guard.
            flutterRouter?.let { router ->
                val param = mapOf(
                    "userId" to AccountManager.getInstance().userIdInt
                )
                MyFlutterBoostRouter.openOptions(router, param)
            }
        }
        binding.healthyManagerContainer.setOnClickListener {
            val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/healthManagerDetailPage")
            flutterRouter?.let { router ->
                MyFlutterBoostRouter.openOptions(router)
            }
        }
        // Both search entry points open the same page: the full search bar, and the compact icon
        // shown once the header collapses.
        binding.searchContainer.setOnClickListener {
            openSearchPage()
        }
        binding.imgSearch.setOnClickListener {
            openSearchPage()
        }
        binding.qrImage.setOnClickListener {
            activity?.let { act ->
                QRCaptureActivity.startForResult(act, MainActivity2.QR_REQUEST_CODE, R.style.XQRCodeTheme_Custom)
            }
        }
        binding.medicationReminderContainer.setOnClickListener {
            // Reads the latest loaded value rather than refetching; before the first load it is
            // null and the tap does nothing.
            val dataBean = viewModel.homePageLiveData.value?.homePageCount
            dataBean?.let { bean ->
                if (bean.drugNotComplete > 0 || bean.drugComplete > 0) {
                    val popupView = XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .popupPosition(PopupPosition.Bottom)
                        .popupHeight(screenHeight * 2 / 3)
                        .maxWidth(screenWidth)
                        .setPopupCallback(DrugPlanDismissCallback(this))
                        .asCustom(DrugPlanDialog(requireContext())) as DrugPlanDialog
                    popupView.show()
                } else {
                    MyToast.showToast("今天没有用药提醒")
                }
            }
        }
        binding.returnVisitReminderContainer.setOnClickListener {
            val dataBean = viewModel.homePageLiveData.value?.homePageCount
            dataBean?.let { bean ->
                if (bean.referralComplete > 0 || bean.referralNotComplete > 0) {
                    val popupView = XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .popupHeight(screenHeight * 1 / 2)
                        .maxWidth(screenWidth)
                        .setPopupCallback(FurtherConsultationDismissCallback(this))
                        .asCustom(FurtherConsultationDialog(requireContext())) as FurtherConsultationDialog
                    popupView.show()
                } else {
                    MyToast.showToast("今天没有复诊提醒")
                }
            }
        }
        binding.planContainer.setOnClickListener {

            val dataBean = viewModel.homePageLiveData.value?.homePageCount
            dataBean?.let { bean ->
                if (bean.planComplete > 0 || bean.planNotComplete > 0) {
                    val popupView = XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .popupHeight(screenHeight * 4 / 5)
                        .maxWidth(screenWidth)
                        .setPopupCallback(TodayPlanDismissCallback(this))
                        .asCustom(TodayPlanDialogK(requireContext())) as TodayPlanDialogK
                    popupView.show()
                } else {
                    MyToast.showToast("今天没有计划任务")
                }
            }
        }
        // The card is only visible when the loaded data contains a rumour item; see
        // showRefuteRumour.
        binding.voteContainer.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/dailyRefuteRumour")
        }
        binding.bodyHealthySchemeContainer.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/healthPlanPage")
        }
        // initNormData shows this only for an unauthenticated patient; it opens the file-filling
        // page without arguments.
        binding.layoutNewFiles.setOnClickListener {
            val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")
            flutterRouter?.let { router ->
                MyFlutterBoostRouter.openOptions(router, null)
            }
        }
        binding.recommendMoreTv.setOnClickListener {
            val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/recommendDoctorSearch")
            flutterRouter?.let { router ->
                MyFlutterBoostRouter.openOptions(router)
            }
        }
        binding.fabAdd.setOnClickListener {
            // Reuses the single dialog instance built at the start of initView.
            menuDialog.show()
        }
        binding.menuMoreLayout.setOnClickListener {
            startActivity(Intent(activity, AllMenuActivity::class.java))
        }
    }

    /**
     * Shared target of searchContainer and imgSearch.
     */
    private fun openSearchPage() {
        val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/searchIndexPage")
        flutterRouter?.let { router ->
            MyFlutterBoostRouter.openOptions(router)
        }
    }

    /**
     * Sets up the fixed shortcut containers and the sideways-scrolling function row; it touches
     * only binding, so it can run first in initView.
     */
    private fun initToolFunction() {
        binding.findDoctorContainer.setOnClickListener {
            val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/doctorSearchPage")
            flutterRouter?.let { router ->
                MyFlutterBoostRouter.openOptions(router, null)
            }
        }
        binding.healthRecordContainer.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/targetRecordPage")
        }
        binding.mensesRecordContainer.setOnClickListener {
            // The flag is read at tap time: patients who have not finished menstrual setup go to
            // the settings page, the rest to the calendar.
            if (AccountManager.getInstance().isMensesSetting) {
                val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/mensesCalendarPage")
                flutterRouter?.let { router ->
                    MyFlutterBoostRouter.openOptions(router, null)
                }
            } else {
                val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/mensesSettingsPage")
                flutterRouter?.let { router ->
                    MyFlutterBoostRouter.openOptions(router, null)
                }
            }
        }
        binding.healthLifeContainer.setOnClickListener {
            startActivity(Intent(activity, HealthyLifeActivity::class.java))
        }

        // Function entries built locally; the last constructor argument is the id the click
        // handler switches on, so an item's destination depends on its id, not on its place in the
        // list.
        val mockData = mutableListOf<PatientHomeFunction>().apply {
            add(
                PatientHomeFunction(
                    R.mipmap.ic_drug_recommendation,
                    "药品推荐",
                    "",
                    2
                )
            )
            add(PatientHomeFunction(R.mipmap.ic_dietary_taboos, "饮食禁忌", "", 5))
            add(
                PatientHomeFunction(
                    R.mipmap.ic_health_program,
                    "健康方案",
                    "",
                    6
                )
            )
            add(
                PatientHomeFunction(
                    R.mipmap.ic_clinical_recruitmentpng,
                    "临床招募",
                    "/trailPage",
                    7
                )
            )
            add(PatientHomeFunction(R.mipmap.ic_daily_luck, "每日好运", "", 8))
            add(PatientHomeFunction(R.mipmap.ic_note_list, "备忘清单", "", 9))
            add(PatientHomeFunction(R.mipmap.ic_medicinal_food, "养生药膳", "", 10))
            add(PatientHomeFunction(R.mipmap.ic_exercise, "养生运动", "", 11))
        }
        val adapter = PatientHomeFunctionAdapter(mockData)
        // One span in a horizontal grid gives a single row that scrolls sideways.
        binding.recyclerViewFunction.layoutManager =
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.recyclerViewFunction.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            when (mockData[position].id) {
                0 -> {
                    val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/doctorSearchPage")
                    flutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }
                }

                1 -> {
                    MyFlutterBoostRouter.openScheme("patient://p/targetRecordPage")
                }

                2 -> {
                    val flutterRouter =
                        MyFlutterBoostRouter.getFlutterRouter("/drugRecommendListPage")
                    flutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }
                }

                3 -> {
                    if (AccountManager.getInstance().isMensesSetting) {
                        val flutterRouter =
                            MyFlutterBoostRouter.getFlutterRouter("/mensesCalendarPage")
                        flutterRouter?.let { router ->
                            MyFlutterBoostRouter.openOptions(router, null)
                        }
                    } else {
                        val flutterRouter =
                            MyFlutterBoostRouter.getFlutterRouter("/mensesSettingsPage")
                        flutterRouter?.let { router ->
                            MyFlutterBoostRouter.openOptions(router, null)
                        }
                    }
                }

                4 -> {
                    startActivity(Intent(activity, HealthyLifeActivity::class.java))
                }

                5 -> {
                    // Opens the H5 address held in H5Constants through the scheme router rather
                    // than a Flutter route.
                    MyFlutterBoostRouter.openScheme(H5Constants.h5CanEatItUlr)
                }

                6 -> {
                    val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/healthProgrammePage")
                    flutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }
                }

                7 -> {
                    val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/trailPage")
                    flutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }

                }

                8 -> {
                    val goodLuckFlutterRouter =
                        MyFlutterBoostRouter.getFlutterRouter("/goodLuckPage")
                    goodLuckFlutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }
                }

                9 -> {
                    val goodLuckFlutterRouter =
                        MyFlutterBoostRouter.getFlutterRouter("/memoListPage")
                    goodLuckFlutterRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router, null)
                    }
                }

                10 -> {
                    MyFlutterBoostRouter.openScheme(H5Constants.h5HealthyMedicinalDietUlr)
                }

                11 -> {
                    val healthExerciseRouter =
                        MyFlutterBoostRouter.getFlutterRouter("/healthExerciseIndexPage")
                    healthExerciseRouter?.let { router ->
                        MyFlutterBoostRouter.openOptions(router)
                    }

                }
                else -> {}
            }


        }
    }

    private fun toHealthTrend() {

        val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/healthRecordPage")
        flutterRouter?.let { router ->
            MyFlutterBoostRouter.openOptions(router)
        }
    }

    private fun toHealthManage() {

        val flutterRouter = MyFlutterBoostRouter.getFlutterRouter("/healthManage")
        flutterRouter?.let { router ->
            MyFlutterBoostRouter.openOptions(router)
        }
    }

    /**
     * Hides the rumour card when the data has no rumour item; otherwise shows the item's content
     * as the card title.
     */
    private fun showRefuteRumour(refuteRumour: RefuteRumourBean?) {
        if (refuteRumour == null) {
            binding.voteContainer.visibility = View.GONE
        } else {
            binding.voteContainer.visibility = View.VISIBLE
            binding.voteTitle.text = refuteRumour.content

        }
    }

    /**
     * The reminder row is hidden when there is no count data or all six counters are zero; a
     * single non-zero counter is enough to show it.
     */
    private fun initRemindData(dataBean: HomePageCount?) {
        if (dataBean == null || (dataBean.planComplete == 0 && dataBean.planNotComplete == 0
                    && dataBean.referralComplete == 0 && dataBean.referralNotComplete == 0
                    && dataBean.drugComplete == 0 && dataBean.drugNotComplete == 0)
        ) {
            binding.reminderLayout.visibility = View.GONE
        } else {
            binding.reminderLayout.visibility = View.VISIBLE
        }
        // With null data the texts keep their old values, but the row is already hidden. For
        // example, drugComplete 1 and drugNotComplete 2 show 1 and /3次; plans are shown the same
        // way, while referrals show only the completed count.
        dataBean?.let { data ->
            val countDayTime = data.drugComplete + data.drugNotComplete
            val countPlanTime = data.planComplete + data.planNotComplete
            binding.countTimeTv.text = data.drugComplete.toString()
            binding.countDayTv.text = "/${countDayTime}次"
            binding.countVisitTv.text = data.referralComplete.toString()
            binding.planTv.text = data.planComplete.toString()
            binding.planCountTv.text = "/${countPlanTime}次"
        }
    }

    /**
     * Fills the profile header, publishes the unread message count, and picks between the
     * daily-record strip and the new-file prompt according to authentication.
     */
    private fun initNormData(dataBean: PatientHomePageBean) {
        // Without an avatar URL the image is not reloaded, so the previous picture stays.
        dataBean.avatarUrl?.let { avatar ->
            ImageLoaderUtils.loadImage(
                requireContext(),
                avatar,
                binding.avatar,
                R.mipmap.ic_avatar_patient
            )
        }
        binding.nameTv.text = dataBean.name
        // Any gender other than male is shown as 女, and a null age as 保密; a male aged 30 reads 男 |
        // 30.
        binding.ageTv.text = "${if (dataBean.gender == "male") "男" else "女"} | ${dataBean.age ?: "保密"}"
        // The score is rounded to the nearest integer with halves going up, so 86.5 shows 87; a
        // null score leaves the old text.
        dataBean.bodyHealthScore?.let { bodyHealthScore ->
            binding.scoreTv.text = bodyHealthScore.roundToInt().toString()
        }
        Log.d("TAG", "initNormData: messageCount=${dataBean.messageCount}")
        // Posts the count as text under PatientMessageBadge for whichever EventBus subscriber
        // displays the badge.
        EventBus.getDefault()
            .post(MessageEvent("PatientMessageBadge", dataBean.messageCount.toString()))
        // Stores the authentication flag in AccountManager before the layout switch below.
        AccountManager.getInstance()
            .setAuthentication(dataBean.isAuthentication)
        if (dataBean.isAuthentication) {
            binding.layoutNewFiles.visibility = View.GONE
            binding.indicatorContainer.visibility = View.VISIBLE
            homeRecordAdapter =
                HomeRecordInfiniteAdapter(
                    requireContext(),
                    dataBean.bodyHealthDaily as MutableList<DayTargetRecordItem>
                )
            with(binding.mornList) {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = homeRecordAdapter
            }
            homeRecordAdapter.setClickListener {
                // The index from the adapter selects from the list of this load, which the lambda
                // captured.
                openRecordItem(dataBean.bodyHealthDaily[it])
            }
        } else {
            binding.layoutNewFiles.visibility = View.VISIBLE
            binding.indicatorContainer.visibility = View.GONE
        }

    }

    /**
     * Chooses an entry popup from the target id and reloads home data when it closes. Id 9 opens
     * the sleep dialog, ids 1, 11 and 12 a two-value dialog, and any other id a single-value
     * dialog; each dialog gets today's date as yyyyMMdd and the id as a string.
     */
    private fun openRecordItem(dayTargetRecordItem: DayTargetRecordItem) {

        val targetId = dayTargetRecordItem.targetId
        val currentDate = DateUtil.getCurrentDate("yyyyMMdd")

        // This local value shadows the screenWidth property inside this method.
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())

        val popupView = when (targetId) {
            9 -> {
                //睡眠模块
                SleepDialog(
                    requireContext(),
                    "9",
                    currentDate,
                    false,
                    true
                )
            }

            1, 11, 12 -> {
                // 两项数值录入
                TwoInputDialog(
                    requireContext(),
                    targetId.toString(),
                    currentDate,
                    dayTargetRecordItem.subList?.firstOrNull()?.targetValue ?: "",
                    dayTargetRecordItem.subList?.lastOrNull()?.targetValue ?: "",
                    true
                )
            }

            else -> {
                OneInputDialog(
                    requireContext(),
                    dayTargetRecordItem.targetName,
                    targetId.toString(),
                    currentDate,
                    dayTargetRecordItem.targetValue ?: "",
                    true
                )
            }
        }
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .maxWidth(screenWidth)
            .popupWidth(screenWidth * 9 / 10)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // Reloading lets the daily strip reflect anything changed in the dialog.
                    viewModel.getPatientHomeData()
                }
            })
            .asCustom(popupView)
            .show()
    }


    /**
     * Hides the heading and the more link when there are no doctors; otherwise installs a fresh
     * adapter on each load, and its click listener shares the same list.
     */
    private fun initSpecialist(dataList: MutableList<RecommendDoctor>?) {
        if (dataList.isNullOrEmpty()) {
            binding.recommendTv.visibility = View.GONE
            binding.recommendMoreTv.visibility = View.GONE
        } else {
            binding.recommendTv.visibility = View.VISIBLE
            binding.recommendMoreTv.visibility = View.VISIBLE
            binding.recommendList.apply {
                adapter = RecommendDoctorAdapter(dataList, DoctorItemClickListener(dataList))
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // 从中间位置开始，便于无限循环滚动
                scrollToPosition(Int.MAX_VALUE / 2)
            }
        }

    }

    //初始化分类列表
    private fun initTabs() {
        for (tab in tabLists) {
            val tabItem = binding.tabLayout.newTab().setText(tab)
            binding.tabLayout.addTab(tabItem)
        }

        homeViewPagerAdapter =
            HomeViewPagerAdapter(this, tabLists)
        with(binding.viewPager2) {
            adapter = homeViewPagerAdapter
        }
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position -> tab.text = tabLists[position] }
        tabLayoutMediator.attach()
        // Custom views are set only after attach, because attach rebuilds the tabs from the pager
        // adapter and would drop views set earlier.
        for (index in tabLists.indices) {
            val tabAt = binding.tabLayout.getTabAt(index)
            tabAt?.customView = customTabItem.createTabView(tabLists[index])
        }
        // The first tab is styled as selected by hand, because the listener is attached afterwards
        // and gets no call for the initial selection.
        val firstTab = binding.tabLayout.getTabAt(0)
        firstTab?.let {
            customTabItem.changeTabStatus(it, true)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Records the position for pull-to-refresh before restyling the tab.
                currentIndex = tab.position
                customTabItem.changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }
}

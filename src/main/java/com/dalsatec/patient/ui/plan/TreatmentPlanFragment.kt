/*
 * Builds a daily treatment dashboard: a date header, mood and symptom summary, weight, sleep and
 * step readings, today's medication schedule, today's plan list and an article feed. initView sets
 * up the list layout managers and the article adapter, binds click handlers, attaches LiveData
 * observers that copy every emission into the bound views, and then asks the activity-scoped
 * DailyViewModel for the current date. Clicks open XPopup dialogs or Flutter pages through
 * MyFlutterBoostRouter; the dialogs that edit a daily record call getDayRecord when dismissed so
 * the readings reload. Data is refreshed from onResume, from pull-to-refresh and from EventBus
 * messages, with registration in onCreate and removal in onDestroy.
 */
package com.dalsatec.patient.ui.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.ArticleItemAdapter
import com.dalsatec.patient.adapter.DailyRecordAdapter
import com.dalsatec.patient.adapter.DrugPlanItemAdapter
import com.dalsatec.patient.adapter.PlanItemCompleteCallback
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.ArticleData
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.enumeration.Mood
import com.dalsatec.patient.databinding.FragmentTreatmentPlanBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.view.AddMedicationDialog
import com.dalsatec.patient.view.EditDrugPlanDialog
import com.dalsatec.patient.view.MoodDialog
import com.dalsatec.patient.view.OneInputDialog
import com.dalsatec.patient.view.SleepDialog
import com.dalsatec.patient.view.TabooDialog
import com.dalsatec.patient.view.WeightInputDialog
import com.dalsatec.patient.viewModel.DailyViewModel
import com.dalsatec.patient.viewModel.HomePagerViewModel
import com.dalsatec.patient.viewModel.HomePagerViewModelFactory
import com.dalsatec.util.extension.toColor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TreatmentPlanFragment : BaseBindingFragment<FragmentTreatmentPlanBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider in initView, so values such as
     * drudPlanItemIndex and currentDate are shared with the host activity and outlive this
     * fragment's view.
     */
    private lateinit var dailyViewModel: DailyViewModel

    /**
     * Fragment-scoped and created on first access; the factory argument 0 is passed through
     * unchanged.
     */
    val viewModel: HomePagerViewModel by lazy {
        ViewModelProvider(this, HomePagerViewModelFactory(0)).get(HomePagerViewModel::class.java)
    }
    /**
     * Assigned in initRecyclerViewForNews. The article observers in observerViewModel use it, so
     * that method must run first.
     */
    lateinit var articleItemAdapter: ArticleItemAdapter


    override fun initView() {
        // Scoped to the activity, not the fragment, so other fragments of the same activity see
        // the same instance.
        dailyViewModel = ViewModelProvider(requireActivity()).get(DailyViewModel::class.java)
        // Resolving the colour resource needs a Context, so this step is skipped while the
        // fragment is detached.
        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }

        // The order matters: the article adapter must exist before observerViewModel attaches
        // observers that write into it.
        initRecyclerViewLayoutManager()
        initRecyclerViewForNews()
        bindClickEvent()
        observerViewModel()

        // Runs last, once every observer is attached, so the date emission drives the header.
        dailyViewModel.initCurrentDate()

    }

    private fun observerViewModel() {
        // The value is a triple: the first part is the year-month text, the second is the day
        // number shown via toString, and the third is the lunar-calendar text.
        dailyViewModel.currentYearMonthDay.observe(viewLifecycleOwner) {
            binding.tvYearMonth.text = it.first
            binding.tvDay.text = it.second.toString()
            binding.tvLunarCalendar.text = it.third
        }

        dailyViewModel.dailyRecords.observe(viewLifecycleOwner) {
            showCurrentRecord(it)
        }

        // The list itself is not drawn here; any change only triggers a fetch of the mood for the
        // current date.
        dailyViewModel.dailyRecordList.observe(viewLifecycleOwner) {
            dailyViewModel.getDailyMoodByDate()
        }

        // Stores the drug history in AccountManager; the add-reminder click reads
        // AccountManager.isMyDrugHistory to decide whether to offer the restart option.
        dailyViewModel.myDrugEx.observe(viewLifecycleOwner) {
            AccountManager.getInstance().setMyDrugHistory(it)
        }

        dailyViewModel.todayDrugPlan.observe(viewLifecycleOwner) {
            // A null or empty schedule hides the medication card and shows the add-reminder entry
            // instead.
            if (it.isNullOrEmpty()) {
                binding.layoutMenstruation.visibility = View.GONE
                binding.addMedicationReminder.visibility = View.VISIBLE
            } else {
                binding.layoutMenstruation.visibility = View.VISIBLE
                binding.addMedicationReminder.visibility = View.GONE

                // Keeps the selected hour slot within range for the new list. For example, if
                // index 3 was selected earlier and the new list has 2 slots, it falls back to 0 so
                // showDrugList does not read past the end.
                if (dailyViewModel.drudPlanItemIndex >= it.size) dailyViewModel.drudPlanItemIndex = 0
                // A fresh adapter is built on each emission instead of updating the old one.
                val adapter = DrugPlanItemAdapter()
                adapter.setNewInstance(it as MutableList<DrugPlanBean.HourVOS>)
                // Tapping an hour slot records it as selected, redraws the drug rows for that slot
                // and passes the position to adapter.update.
                adapter.setOnItemClickListener { _, _, position ->
                    dailyViewModel.drudPlanItemIndex = position
                    showDrugList(it)
                    adapter.update(position)
                }
                binding.recyclerViewMedication.adapter = adapter
                // The first render uses whatever drudPlanItemIndex already holds while it is within
                // the list; the value lives in the activity-scoped view model and carries over
                // between emissions.
                showDrugList(it)
            }
        }

        // getTodayPlan is called once here with the currentDate held at setup time, and the
        // LiveData it returns is observed for this view's lifetime.
        dailyViewModel.getTodayPlan(dailyViewModel.currentDate).observe(viewLifecycleOwner) {
            // An empty plan shows the news layout in place of the plan list and hides the check-in
            // button. The fabStatus observer also sets that button's visibility, so whichever
            // emits later decides.
            if (it.isEmpty()) {
                binding.recyclerViewPlan.visibility = View.GONE
                binding.layoutNews.visibility = View.VISIBLE
                binding.fabFinish.visibility = View.GONE
            } else {
                binding.recyclerViewPlan.visibility = View.VISIBLE
                binding.layoutNews.visibility = View.GONE
                binding.fabFinish.visibility = View.VISIBLE
            }

            // Forwards whole-task and sub-task completion to the view model, always with true;
            // closeDialog has nothing to close here.
            val callback = object : PlanItemCompleteCallback {
                override fun planItemComplete(id: Long) {
                    dailyViewModel.recordCompleteTaskId(id, true)
                }

                override fun planSubItemComplete(req: ReqCompleteSubTask) {
                    dailyViewModel.recordCompleteSubTask(req, true)
                }

                override fun closeDialog() {}
            }
            // Rebuilt on each emission with the emitted list and the callback above.
            val adapter = DailyRecordAdapter(it, callback)

            adapter.addChildClickViewIds(R.id.button_detail)
            // Only button_detail is registered as a child click. It opens the Flutter plan-detail
            // page with the id of the plan at that position in the emitted list.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.button_detail) { // 跳转flutter
                    val id = it[position].id
                    val options = MyFlutterBoostRouter.getFlutterRouter("/planDetail")
                    options?.run {
                        MyFlutterBoostRouter.openOptions(this, mapOf("planId" to id))
                    }
                }
            }
            binding.recyclerViewPlan.adapter = adapter
        }

        // The pair holds the value text and its unit. An empty value means nothing is recorded
        // today, so a placeholder replaces the reading. Sleep and steps below follow the same
        // rule.
        dailyViewModel.dayWeightRecords.observe(viewLifecycleOwner) {
            if (it.first.isNotEmpty()) {
                binding.tvTodayWeight.text = it.first
                binding.tvTodayWeightUnit.text = it.second
                binding.layoutWeight.visibility = View.VISIBLE
                binding.tvTodayNoWeight.visibility = View.GONE
            } else {
                binding.layoutWeight.visibility = View.GONE
                binding.tvTodayNoWeight.visibility = View.VISIBLE
            }
        }

        dailyViewModel.daySleepRecords.observe(viewLifecycleOwner) {
            if (it.first.isNotEmpty()) {
                binding.tvTodaySleep.text = it.first
                binding.tvTodaySleepUnit.text = it.second
                binding.layoutSleep.visibility = View.VISIBLE
                binding.tvTodayNoSleep.visibility = View.GONE
            } else {
                binding.layoutSleep.visibility = View.GONE
                binding.tvTodayNoSleep.visibility = View.VISIBLE
            }
        }

        dailyViewModel.dayStepRecords.observe(viewLifecycleOwner) {
            if (it.first.isNotEmpty()) {
                binding.tvTodayStep.text = it.first
                binding.tvTodayStepUnit.text = it.second
                binding.layoutStep.visibility = View.VISIBLE
                binding.tvTodayNoStep.visibility = View.GONE
            } else {
                binding.layoutStep.visibility = View.GONE
                binding.tvTodayNoStep.visibility = View.VISIBLE
            }
        }

        // Any emission stops the pull-to-refresh spinner, whatever value it carries.
        dailyViewModel.refreshStatus.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }

        // 0 shows the button with the completed icon, 1 shows it with the complete icon, and any
        // other value hides it.
        dailyViewModel.fabStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.fabFinish.setBackgroundResource(R.mipmap.ic_float_completed)
                    binding.fabFinish.visibility = View.VISIBLE
                }
                1 -> {
                    binding.fabFinish.setBackgroundResource(R.mipmap.ic_float_complete)
                    binding.fabFinish.visibility = View.VISIBLE
                }
                else -> {
                    binding.fabFinish.visibility = View.GONE
                }
            }
        }

        // 获取文章列表
        viewModel.getHomeArticleList()

        // Each emission replaces the adapter's whole data set with the new list.
        viewModel.articleList.observe(viewLifecycleOwner) { itemList ->
            articleItemAdapter.setNewInstance(itemList as MutableList<ArticleData>)
        }

        // The pair's first value must be 0 and the fragment must be attached; only then is the
        // single row at the second value redrawn.
        viewModel.updateItemIndex.observe(viewLifecycleOwner) { position ->
            if (isAdded && position.first == 0) {
                articleItemAdapter.notifyItemChanged(position.second)
            }
        }


    }

    /**
     * Shows at most two drugs for the selected hour slot. A slot with 5 entries shows entries 0
     * and 1, and a slot with 1 entry shows that one. The full list opens from layoutReview. The
     * caller must keep drudPlanItemIndex within the list.
     */
    private fun showDrugList(hourVOSList: List<DrugPlanBean.HourVOS>) {
        // Clears the rows from the previous slot so repeated calls do not stack rows.
        binding.layoutGroup1.removeAllViews()
        if (hourVOSList[dailyViewModel.drudPlanItemIndex].vos.size > 2) {
            hourVOSList[dailyViewModel.drudPlanItemIndex].vos.subList(0, 2).forEach {
                binding.layoutGroup1.addView(getDrugItemView(it))
            }
        } else {
            hourVOSList[dailyViewModel.drudPlanItemIndex].vos.forEach {
                binding.layoutGroup1.addView(getDrugItemView(it))
            }
        }
    }


    /**
     * Binds every tap target in the dashboard. Most targets open a Flutter page or a popup; the
     * popups that edit a record reload it when dismissed.
     */
    private fun bindClickEvent() {
        binding.imgCalendar.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/fullDatePage")?.run {
                MyFlutterBoostRouter.openOptions(this, null)
            }
        }

        binding.layoutTodayMood.setOnClickListener {
            // Passes the stored mood, or an empty string when none is recorded, as the dialog's
            // starting choice; the chosen mood goes to addMood.
            val mood = dailyViewModel.dailyRecords.value?.mood ?: ""
            val moodDialog = MoodDialog(requireContext(), mood) {
                dailyViewModel.addMood(it)
            }

            XPopup.Builder(requireContext())
                .enableDrag(false)
                .asCustom(moodDialog)
                .show()
        }

        // Opens the medication page with index 0; reStartMedicinePlan opens the same route with
        // index 1.
        binding.tvMenstruationDetail.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/eatMedicinePage")?.run {
                MyFlutterBoostRouter.openOptions(this, mapOf("index" to 0))
            }
        }

        //上传报告
        binding.layoutUploadReport.setOnClickListener {
            startActivity(Intent(activity, ReportFolderActivity::class.java))
        }

        //经期
        binding.layoutRecordMenstruation.setOnClickListener {
            // Goes to the menses calendar once menses settings exist; otherwise it goes to the
            // settings page first.
            if (AccountManager.getInstance().isMensesSetting()) {
                MyFlutterBoostRouter.getFlutterRouter("/mensesCalendarPage")?.run {
                    MyFlutterBoostRouter.openOptions(this, null)
                }
            } else {
                MyFlutterBoostRouter.getFlutterRouter("/mensesSettingsPage")?.run {
                    MyFlutterBoostRouter.openOptions(this, null)
                }
            }
        }

        //目标值
        binding.layoutRecordTarget.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/targetRecordPage")
        }

        // 我的医生
        binding.layoutMyDoctor.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/myDoctors")
        }

        //今日睡眠
        binding.layoutTodaySleep.setOnClickListener {
            // Uses the device's current date in yyyyMMdd form, not the view model's currentDate.
            val date = DateUtil.getCurrentDate("yyyyMMdd")
            // The boolean tells the dialog whether a sleep record already exists today, meaning a
            // non-empty sleep value.
            val sleep = SleepDialog(
                requireContext(),
                "9",
                date,
                !dailyViewModel.daySleepRecords.value?.first.isNullOrEmpty(),
                true
            )
            // The popup is 90% of the screen width, which is 972 px on a 1080 px screen, and
            // cannot be closed by an outside tap. Dismissing it reloads the day's records so the
            // card updates.
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .maxWidth(screenWidth)
                .dismissOnTouchOutside(false)
                .popupWidth(screenWidth * 9 / 10)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        dailyViewModel.getDayRecord()
                    }
                })
                .asCustom(sleep)
                .show()
        }

        //今日运动
        binding.layoutTodayStep.setOnClickListener {
            val date = DateUtil.getCurrentDate("yyyyMMdd")
            // Prefills the dialog with today's step value, or an empty string when none is
            // recorded.
            val step = OneInputDialog(
                requireContext(), "运动信息", "10",
                date, dailyViewModel.dayStepRecords.value?.first ?: "", true
            )
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .maxWidth(screenWidth)
                .dismissOnTouchOutside(false)
                .popupWidth(screenWidth * 9 / 10)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        dailyViewModel.getDayRecord()
                    }
                })
                .asCustom(step)
                .show()
        }

        //今日体重
        binding.layoutTodayWeight.setOnClickListener {
            // Prefills the dialog with today's weight value, or an empty string when none is
            // recorded; it uses the same popup setup and reload-on-dismiss as sleep.
            val weight = WeightInputDialog(
                requireContext(),
                dailyViewModel.dayWeightRecords.value?.first ?: "", true
            )
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .maxWidth(screenWidth)
                .dismissOnTouchOutside(false)
                .popupWidth(screenWidth * 9 / 10)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        dailyViewModel.getDayRecord()
                    }
                })
                .asCustom(weight)
                .show()
        }

        //今日不适
        binding.layoutTodaySymptoms.setOnClickListener {
            addSymptomRecord()
        }

        //添加药品提醒
        binding.addMedicationReminder.setOnClickListener {
            // With an existing drug history, the user picks 0 to add a new plan or 1 to restart
            // one. Without history, the new-plan page opens directly.
            if (AccountManager.getInstance().isMyDrugHistory()) {
                XPopup.Builder(requireContext())
                    .enableDrag(false)
                    .maxWidth(screenWidth)
                    .asCustom(AddMedicationDialog(requireContext()) {
                        when (it) {
                            0 -> {
                                addMedicinePlan()
                            }
                            1 -> {
                                reStartMedicinePlan()
                            }
                        }
                    }).show()
            } else {
                addMedicinePlan()
            }
        }


        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // A swipe triggers a full refresh; the refreshStatus observer stops the spinner.
            dailyViewModel.refreshCall()
        }

        //打卡
        binding.fabFinish.setOnClickListener {
            // completeTask returns its own LiveData. The observer removes itself on the first
            // value, so each tap handles exactly one result, and a true result calls getTodayPlan
            // again.
            val result = dailyViewModel.completeTask("已完成")
            result.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    result.removeObserver(this)
                    if (value) dailyViewModel.getTodayPlan(dailyViewModel.currentDate)
                }
            })
        }

        //显示查看更多弹窗
        binding.layoutReview.setOnClickListener {
            // Uses the hour slot currently selected in the medication card. If the list is null,
            // no popup is shown.
            dailyViewModel.todayDrugPlanList.value?.get(dailyViewModel.drudPlanItemIndex)?.run {
                // A bottom sheet 80% of the screen height that holds the full drug list for that
                // slot.
                XPopup.Builder(requireContext())
                    .enableDrag(false)
                    .popupPosition(PopupPosition.Bottom)
                    .popupHeight(screenHeight * 4 / 5)
                    .maxWidth(screenWidth)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            // Reading todayDrugPlan reloads the medication card.
                            dailyViewModel.todayDrugPlan
                        }
                    })
                    .asCustom(EditDrugPlanDialog(requireContext(), this)).show()
            }
        }


    }

    /**
     * Defaults to an empty DailyRecordItem. A recorded mood shows its emoji with a dark label;
     * with no mood the emoji is hidden and a prompt is shown in the accent colour.
     */
    private fun showCurrentRecord(item: DailyRecordItem = DailyRecordItem()) {

        if (!item.mood.isNullOrEmpty()) {
            showMood(item.mood)
            binding.imgTodayMood.visibility = View.VISIBLE
            binding.tvTodayMood.text = "今日心情"
            context?.let { binding.tvTodayMood.setTextColor(R.color.color_1f2635.toColor(it)) }
        } else {
            binding.imgTodayMood.visibility = View.GONE
            binding.tvTodayMood.text = "今日心情如何?"
            context?.let { binding.tvTodayMood.setTextColor(R.color.color_05B68C.toColor(it)) }
        }
        // The symptom name replaces the "no symptoms" placeholder only when it is non-empty.
        if (!item.symptomName.isNullOrEmpty()) {
            binding.tvTodaySymptoms.text = item.symptomName
            binding.tvTodaySymptoms.visibility = View.VISIBLE
            binding.tvTodayNoSymptoms.visibility = View.GONE
        } else {
            binding.tvTodayNoSymptoms.visibility = View.VISIBLE
            binding.tvTodaySymptoms.visibility = View.GONE
        }
    }

    /**
     * Maps each of the five Mood values to its emoji. An unmatched string leaves the previous
     * image in place.
     */
    private fun showMood(mood: String?) {
        when (mood) {
            Mood.MOOD1.mood -> binding.imgTodayMood.setImageResource(R.mipmap.ic_emoji_24_property_1)
            Mood.MOOD2.mood -> binding.imgTodayMood.setImageResource(R.mipmap.ic_emoji_24_property_2)
            Mood.MOOD3.mood -> binding.imgTodayMood.setImageResource(R.mipmap.ic_emoji_24_property_3)
            Mood.MOOD4.mood -> binding.imgTodayMood.setImageResource(R.mipmap.ic_emoji_24_property_4)
            Mood.MOOD5.mood -> binding.imgTodayMood.setImageResource(R.mipmap.ic_emoji_24_property_5)
            else -> {
            }
        }
    }

    /**
     * Opens the symptom-record page and passes currentDate as the "time" argument.
     */
    private fun addSymptomRecord() {
        MyFlutterBoostRouter.getFlutterRouter("/symptomRecord")?.run {
            var date = dailyViewModel.currentDate
            // Date without a time part gets the current time appended
            if (date.length < 12) {
                date += " ${dailyViewModel.getCurrentTime()}"
            }
            MyFlutterBoostRouter.openOptions(this, mapOf("time" to date))
        }
    }

    private fun addMedicinePlan() {
        MyFlutterBoostRouter.openScheme("patient://p/planRecordReminderPage")
    }

    private fun reStartMedicinePlan() {
        MyFlutterBoostRouter.getFlutterRouter(
            "/eatMedicinePage"
        )?.run {
            MyFlutterBoostRouter.openOptions(this, mapOf("index" to 1))
        }
    }

    /**
     * requireContext throws when the fragment is detached. Each assignment has its own try block,
     * so a failure on one list still lets the other get its manager.
     */
    private fun initRecyclerViewLayoutManager() {
        try {
            binding.recyclerViewPlan.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            binding.recyclerViewMedication.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects the article list's load-more footer to the view model. FINISHED, ERROR and NO_MORE
     * map to complete, fail and end, and any other status leaves the footer unchanged.
     */
    private fun initRecyclerViewForNews() {
        articleItemAdapter = ArticleItemAdapter()
        articleItemAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.loadMoreStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadMoreStatus.FINISHED -> articleItemAdapter.loadMoreModule.loadMoreComplete()
                LoadMoreStatus.ERROR -> articleItemAdapter.loadMoreModule.loadMoreFail()
                LoadMoreStatus.NO_MORE -> articleItemAdapter.loadMoreModule.loadMoreEnd()
                else -> {}
            }
        }

        // Only these child views are reported to setOnItemChildClickListener; taps elsewhere on a
        // row go to the item click listener.
        articleItemAdapter.addChildClickViewIds(
            R.id.group_user,
            R.id.group_user_article,
            R.id.follow_bg,
            R.id.img_star,
            R.id.img_heart,
            R.id.layout_forward,
            R.id.quanzi_layout
        )
        // The position is passed to the view model, which handles the article click.
        articleItemAdapter.setOnItemClickListener { _, _, position ->
            viewModel.articleClicked(position)
        }

        articleItemAdapter.setOnItemChildClickListener { _, view, position ->
            viewModel.articleItemClicked(view, position)
        }

        // The article feed uses a vertical list with the adapter prepared above.
        binding.recyclerViewNew.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewNew.adapter = articleItemAdapter
    }

    /**
     * Refreshes every time the fragment resumes, so data changed on Flutter pages or in dialogs
     * shows up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Public, so code outside this fragment can trigger the same refresh.
     */
    fun onVisible() {
        dailyViewModel.refreshCall()
    }

    /**
     * Registering happens only once per instance, because EventBus rejects a second registration
     * of the same subscriber.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread. "refreshDaily" reloads everything and "PatientPlanStatus" reloads
     * only today's plan; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.message == "refreshDaily") {
            dailyViewModel.refreshCall()
        } else if (event.message == "PatientPlanStatus") {
            dailyViewModel.refreshTodayPlan()
        }
    }

    /**
     * Inflates a drug row with no parent, so full-width, wrap-height layout params with a 10 dp
     * top and 2 dp bottom margin are set by hand.
     */
    private fun getDrugItemView(item: DrugPlanBean.HourVOS.Vo): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_drug_plan_item, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = SizeUtils.dp2px(10f)
        params.bottomMargin = SizeUtils.dp2px(2f)
        itemView.layoutParams = params

        itemView.findViewById<TextView>(R.id.tv_drug_name).text = item.drugName
        itemView.findViewById<TextView>(R.id.tv_drug_unit).text = "${item.drugDose}${item.doseUnit}"
        itemView.findViewById<TextView>(R.id.tv_drug_taboo).text = item.taboo
        // The taboo and attention rows are hidden only when their value is null; an empty string
        // still shows the row.
        itemView.findViewById<LinearLayout>(R.id.layout_taboo).visibility =
            if (item.taboo == null) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.tv_drug_attention).text = item.attention
        itemView.findViewById<LinearLayout>(R.id.layout_attention).visibility =
            if (item.attention == null) View.GONE else View.VISIBLE

        // Opens the drug's taboo details in a popup 80% of the screen wide and half its height.
        itemView.findViewById<LinearLayout>(R.id.layout_drug_extra).setOnClickListener {
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .popupWidth(screenWidth * 4 / 5)
                .popupHeight(screenHeight * 1 / 2)
                .asCustom(TabooDialog(requireContext(), item)).show()
        }
        // The taken marker shows when status equals the same literal that the check-in button
        // passes to completeTask.
        itemView.findViewById<TextView>(R.id.tv_is_drug).visibility =
            if (item.status == "已完成") View.VISIBLE else View.GONE
        return itemView
    }

    /**
     * Pairs with the registration in onCreate, so events stop arriving once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Inflates without attaching to the container; the container is used only for layout
     * parameters.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTreatmentPlanBinding {
        return FragmentTreatmentPlanBinding.inflate(inflater, container, false)
    }
}

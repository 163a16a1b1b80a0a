/*
 * Shows one day of a patient's records: a calendar, today's plan list, a mood picker, and symptom
 * and medicine entries, all fed by an activity-scoped DailyViewModel. initView wires LiveData
 * observers that redraw the views, and calendar and click handlers that ask the view model for new
 * data or open Flutter pages through MyFlutterBoostRouter. Refresh requests come from three
 * sources: onResume, the pull-to-refresh gesture and EventBus messages. The EventBus subscription
 * lasts from onCreate to onDestroy, so events can arrive whenever the fragment exists, not only
 * while it is visible.
 */
package com.dalsatec.patient.ui.plan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatec.boost.MessageEvent
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.DailyRecordAdapter
import com.dalsatec.patient.adapter.PlanItemCompleteCallback
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.enumeration.Mood
import com.dalsatec.patient.databinding.FragmentDailyRecordBinding
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.YearMonthDialog
import com.dalsatec.patient.view.calender.MyCalenderView
import com.dalsatec.patient.viewModel.DailyViewModel
import com.dalsatec.util.extension.formatDate
import com.dalsatec.util.extension.toColor
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Single screen controller that also acts as the click listener for the mood, medicine, diary,
 * symptom and plan-list views.
 */
@Deprecated("废弃⚠️")
class DailyRecordFragment : BaseBindingFragment<FragmentDailyRecordBinding>(), View.OnClickListener{
    /**
     * Assigned in initView, so onResume, the click handlers and onMessageEvent all rely on
     * initView having run first.
     */
    lateinit var viewModel:DailyViewModel

    /**
     * A hidden fragment skips the network refresh, but the calendar still moves to today either
     * way.
     */
    override fun onResume() { //页面重新可见的时候执行
        super.onResume()
        if (isHiddenFragment) {
            Log.d("TAG", "onResume: DailyRecordFragment onResume 不可见")
        } else { //刷新每日记录
            viewModel.refreshCall()
        }
        //更新至今日
        binding.myCalenderLayout.updateToday()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this) }
    }

    override fun initView() {

        context?.let { binding.refreshLayout.setColorSchemeColors(R.color.color_05B68C.toColor(it)) }

        initRecyclerViewLayoutManager()

        // Scoped to the activity, so other fragments of the same activity that ask for
        // DailyViewModel get this same instance and its data.
        viewModel = ViewModelProvider(requireActivity()).get(DailyViewModel::class.java)
        // A local extension, so the body can read currentDate and getTodayPlan directly. Each
        // emission of the plan list builds a new adapter and callback and replaces the
        // RecyclerView's adapter.
        fun DailyViewModel.getPlan() {
            this.getTodayPlan(currentDate).observe(viewLifecycleOwner) { list ->
                val callback = object :PlanItemCompleteCallback {
                    override fun planItemComplete(id: Long) {
                        // Marks the plan item complete in the view model. The adapter calls this
                        // when an item is checked.
                        viewModel.recordCompleteTaskId(id, true)
                    }

                    override fun planSubItemComplete(req: ReqCompleteSubTask) {
                        viewModel.recordCompleteSubTask(req, true)
                    }

                    override fun closeDialog() {
                    }
                }

                val adapter = DailyRecordAdapter(list, callback)
                adapter.addChildClickViewIds(R.id.button_detail)
                // Only button_detail is registered as a child click view, so only that id reaches
                // this branch; the plan's id from the same list goes to the Flutter detail page as
                // planId. If the router lookup returns null, nothing opens.
                adapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.button_detail -> {
                            //计划id
                            val id = list[position].id
                            MyFlutterBoostRouter.getFlutterRouter("/planDetail")?.run {
                                MyFlutterBoostRouter.openOptions(this, mapOf("planId" to id))
                            }
                        }
                    }
                }

                binding.recyclerView.adapter =
                    adapter
            }
        }

        viewModel.run {
            //当前每日记录实例
            dailyRecords.observe(viewLifecycleOwner) {
                // Every record emission redraws the mood and symptom section from that record.
                showCurrentRecord(it)
            }
            //药物计划实例 以及 计划名称
            drugRecord.observe(viewLifecycleOwner) {
                // The pair carries whether a drug plan exists (first) and the plan's name
                // (second).
                showDrugRecord(it.first, it.second)
            }
            //设置日历组件的记录情况
            dailyRecordList.observe(viewLifecycleOwner) {
                binding.myCalenderLayout.setDailySchemeDate(it)
                // After the calendar's marked dates are set, the records for the selected date are
                // loaded again.
                getDailyRecordByDate()
            }
            //计划
            getPlan()
        }

        binding.myCalenderLayout.run {
            //同时设置日历下方的计划及每日记录信息
            setOnCalendarSelectListener(object : MyCalenderView.OnCalendarSelectListener{
                override fun onCalendarSelect(date: String) {
                    // Dates that formatDate cannot turn into a value (null result) request
                    // nothing.
                    date.formatDate()?.let { formatTime ->
                        viewModel.getDailyRecordByDate(formatTime)//获取每日记录items
                        viewModel.getTodayPlan(formatTime)
                    }
                }

                override fun onMonthChange(year: Int, month: Int) {
                    // Year and month go as plain strings, so March becomes "3", not "03".
                    viewModel.getDailyRecordByMonth(year.toString(), month.toString())
                }

            })
            // The chosen year and month only move the calendar; any data loading follows from the
            // calendar's own listeners.
            setOnYearMonthClickListener { _, _ ->
                //回调
                XPopup.Builder(requireContext()).asCustom(YearMonthDialog(requireContext(),
                    callback = { year, month ->
                        Log.d("TAG", "YearMonthDialog callback: $year, $month")
                        binding.myCalenderLayout.setYearMonth(year, month)
                    }
                )
                ).show()
            }
        }


        // Any emission stops the spinner, whatever its value, so both success and failure end the
        // refresh animation.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            //停止刷新
            binding.refreshLayout.isRefreshing = false
        }
        binding.run {
            refreshLayout.setOnRefreshListener { viewModel.refreshCall() }
            // Inside binding.run, a bare this would be the binding, so the qualified label is
            // needed to pass the fragment as the listener.
            imgMood1.setOnClickListener(this@DailyRecordFragment)
            imgMood2.setOnClickListener(this@DailyRecordFragment)
            imgMood3.setOnClickListener(this@DailyRecordFragment)
            imgMood4.setOnClickListener(this@DailyRecordFragment)
            imgMood5.setOnClickListener(this@DailyRecordFragment)
            imgCurrentMood.setOnClickListener(this@DailyRecordFragment)
            imgAddMedicine.setOnClickListener(this@DailyRecordFragment)
            imgAddDiary.setOnClickListener(this@DailyRecordFragment)
            imgSymptomRecord.setOnClickListener(this@DailyRecordFragment)
            layoutPlanList.setOnClickListener(this@DailyRecordFragment)
        }


    }

    private fun initRecyclerViewLayoutManager() {
        // requireContext throws if the fragment is not attached; the catch only prints the error,
        // leaving the list without a layout manager.
        try{
            val mLayoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,
                false)
            binding.recyclerView.layoutManager = mLayoutManager
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    //显示药物记录
    private fun showDrugRecord(hasRecord:Boolean, planName:String) {
        // Exactly one of the plan-name label and the add button is visible. The label's click
        // listener is set again on every call with a record.
        if (hasRecord) {
            binding.addMedicineName.run {
                visibility = View.VISIBLE
                setLabel(planName)
                setOnClickListener {
                    addMedicinePlan()
                }
            }
            binding.imgAddMedicine.visibility = View.GONE
        } else {
            binding.addMedicineName.visibility = View.GONE
            binding.imgAddMedicine.visibility = View.VISIBLE
        }
    }

    /**
     * The default empty record lets the method be called with no record at all.
     */
    private fun showCurrentRecord(recordItem: DailyRecordItem = DailyRecordItem()) {
        recordItem.run {
            if (!mood.isNullOrEmpty()) {
                showMood(mood)
                // With a saved mood the picker row is hidden and the icon shown. Otherwise the
                // icon becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
                binding.groupMoods.visibility = View.GONE
            } else {
                binding.groupMoods.visibility = View.VISIBLE
                binding.imgCurrentMood.visibility = View.INVISIBLE
            }
            if (!symptomName.isNullOrEmpty()) {
                binding.symptomName.run {
                    setLabel(symptomName)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        addSymptomRecord()
                    }
                }
                binding.imgSymptomRecord.visibility = View.GONE
            } else {
                binding.imgSymptomRecord.visibility = View.VISIBLE
                binding.symptomName.visibility = View.GONE
            }
        }
    }

    /**
     * Matches the saved mood text against each Mood entry's mood value. With no match, the old
     * image stays, but the view is still made visible.
     */
    private fun showMood(mood: String?) {
        if (mood == Mood.MOOD1.mood) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_1)
        } else if (mood == Mood.MOOD2.mood) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_2)
        } else if (mood == Mood.MOOD3.mood) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_3)
        } else if (mood == Mood.MOOD4.mood) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_4)
        } else if (mood == Mood.MOOD5.mood) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_5)
        }
        binding.imgCurrentMood.visibility = View.VISIBLE
    }

    /**
     * Same as the text overload but compares against each Mood entry's index; the tap handlers
     * pass numbers 1 to 5 here.
     */
    private fun showMood(mood: Int) {
        if (mood == Mood.MOOD1.index) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_1)
        } else if (mood == Mood.MOOD2.index) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_2)
        } else if (mood == Mood.MOOD3.index) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_3)
        } else if (mood == Mood.MOOD4.index) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_4)
        } else if (mood == Mood.MOOD5.index) {
            binding.imgCurrentMood.setImageResource(R.mipmap.ic_emoji_24_property_5)
        }
        binding.imgCurrentMood.visibility = View.VISIBLE
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned view itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDailyRecordBinding.inflate(inflater, container, false)

    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the current mood icon reopens the picker so a different mood can be chosen.
            R.id.img_current_mood -> {
                binding.groupMoods.visibility = View.VISIBLE
                binding.imgCurrentMood.visibility = View.INVISIBLE
            }
            R.id.img_mood1 -> {
                binding.groupMoods.visibility = View.GONE
                // The icon is updated before the request, so the choice shows at once without
                // waiting for the server.
                showMood(1) //本地展示表情
                viewModel.addMood(1)//发送请求更改心情
            }
            R.id.img_mood2 -> {
                binding.groupMoods.visibility = View.GONE
                showMood(2)
                viewModel.addMood(2)
            }
            R.id.img_mood3 -> {
                binding.groupMoods.visibility = View.GONE
                showMood(3)
                viewModel.addMood(3)
            }
            R.id.img_mood4 -> {
                binding.groupMoods.visibility = View.GONE
                showMood(4)
                viewModel.addMood(4)
            }
            R.id.img_mood5 -> {
                binding.groupMoods.visibility = View.GONE
                showMood(5)
                viewModel.addMood(5)
            }
            R.id.img_symptomRecord -> {
                addSymptomRecord()
            }
            R.id.img_addMedicine -> {
                addMedicinePlan()
            }
            R.id.img_addDiary -> {
                // The scheme prefix comes from UserTypeUtil.loginType, so the publish page opens
                // under the current login type.
                MyFlutterBoostRouter.openScheme("${UserTypeUtil.loginType}://p/patientCirclePublishPage", null)
            }
            R.id.fab_finish -> {
                viewModel.completeTask("已完成").observe(requireActivity()) {//发送回调，刷新Plan
                    if (it) viewModel.getTodayPlan(viewModel.currentDate)
                }

            }
            R.id.layoutPlanList -> {
                MyFlutterBoostRouter.getFlutterRouter("/managePlanListPage")?.run {
                    MyFlutterBoostRouter.openOptions(this)
                }
            }
        }
    }

    private fun addSymptomRecord() {
        MyFlutterBoostRouter.getFlutterRouter("/symptomRecord")?.run {
            // Passes the view model's currentDate as time, so the symptom page records against the
            // date held there.
            MyFlutterBoostRouter.openOptions(this, mapOf("time" to viewModel.currentDate))//传参
        }
    }

    private fun addMedicinePlan() {
        // The scheme here is the fixed string patient, unlike the diary link, which uses the login
        // type.
        MyFlutterBoostRouter.openScheme("patient://p/eatMedicinePage")
    }

    private fun diaryAddOrEdit(diary:String, diaryId:Int) {
        MyFlutterBoostRouter.getFlutterRouter("/addDiary")?.run {
            MyFlutterBoostRouter.openOptions(this, mapOf("time" to viewModel.currentDate, "diary" to diary, "diaryId" to diaryId))//传参
        }
    }


    /**
     * MAIN mode delivers the event on the main thread, so the view model calls below run there
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        Log.d("TAG", "onMessageEvent: ${event.message}")
        // Only these two messages trigger work: refreshDaily reloads the daily data,
        // PatientPlanStatus reloads only the plan list; any other message is just logged.
        if (event.message == "refreshDaily") {
            viewModel.refreshCall()
        } else if (event.message == "PatientPlanStatus") {
            viewModel.refreshTodayPlan()
        }

    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which pairs this with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

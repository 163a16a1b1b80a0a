package com.dalsatec.patient.viewModel

import android.icu.util.ChineseCalendar
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.ReqCompleteTask
import com.dalsatec.patient.bean.ReqSaveDailyRecord
import com.dalsatec.patient.bean.TodayPlan
import com.dalsatec.patient.bean.enumeration.Mood
import com.dalsatec.patient.repo.PlanRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Daily record and today's plan, shared by the screens of one activity (plan tab, home and my
 * menus). currentDate (yyyy-MM-dd) is the day being viewed; it starts as today.
 */
class DailyViewModel : BaseViewModel() {
    private val planRepository by lazy { PlanRepository() }

    var currentDate: String = DateUtil.getCurrentDate("yyyy-MM-dd")

    /** Index of the selected time slot in today's medication card. */
    var drudPlanItemIndex: Int = 0

    // year-month, day of month, lunar date
    private val _currentYearMonthDay = MutableLiveData<Triple<String, Int, String>>()
    val currentYearMonthDay: LiveData<Triple<String, Int, String>> = _currentYearMonthDay

    private val _dailyRecords = MutableLiveData<DailyRecordItem>()
    val dailyRecords: LiveData<DailyRecordItem> = _dailyRecords

    private val _dailyRecordList = MutableLiveData<List<DailyRecordItem>>()
    val dailyRecordList: LiveData<List<DailyRecordItem>> = _dailyRecordList

    // whether the day has a medication record, and the drug names
    private val _drugRecord = MutableLiveData<Pair<Boolean, String>>()
    val drugRecord: LiveData<Pair<Boolean, String>> = _drugRecord

    private val _todayPlan = MutableLiveData<MutableList<TodayPlan>>()

    // 0 all of the day's plans are done, 1 some are open, 2 no plan
    private val _fabStatus = MutableLiveData<Int>()
    val fabStatus: LiveData<Int> = _fabStatus

    private val _todayDrugPlanList = MutableLiveData<List<DrugPlanBean.HourVOS>>()
    val todayDrugPlanList: LiveData<List<DrugPlanBean.HourVOS>> = _todayDrugPlanList

    /** Reading this reloads today's medication plan into todayDrugPlanList and returns it. */
    val todayDrugPlan: LiveData<List<DrugPlanBean.HourVOS>>
        get() {
            launch({
                val result = planRepository.getTodayDrugPlan()
                val today = DateUtil.getCurrentDate("yyyy-MM-dd")
                val hours = (result.find { it.date == today } ?: result.firstOrNull())?.hourVOS.orEmpty()
                if (drudPlanItemIndex >= hours.size) drudPlanItemIndex = 0
                _todayDrugPlanList.postValue(hours.toMutableList())
            })
            return _todayDrugPlanList
        }

    private val _myDrugEx = MutableLiveData<Boolean>()

    /** Reading this reloads whether the user has any medication history. */
    val myDrugEx: LiveData<Boolean>
        get() {
            launch({ _myDrugEx.postValue(planRepository.getMyDrugEx().isNotEmpty()) })
            return _myDrugEx
        }

    private val _myCheckEx = MutableLiveData<Boolean>()

    /** Reading this reloads whether the user has check-in tasks on currentDate. */
    val myCheckEx: LiveData<Boolean>
        get() {
            launch({
                val tasks = planRepository.getMyCheckEx(currentDate)
                _myCheckEx.postValue(!tasks.completeTaskList.isNullOrEmpty() || !tasks.unCompleteTaskList.isNullOrEmpty())
            })
            return _myCheckEx
        }

    // value and unit of the day's weight (target 3), sleep (9) and steps (10); "" when not recorded
    private val _dayWeightRecords = MutableLiveData<Pair<String, String>>()
    val dayWeightRecords: LiveData<Pair<String, String>> = _dayWeightRecords
    private val _daySleepRecords = MutableLiveData<Pair<String, String>>()
    val daySleepRecords: LiveData<Pair<String, String>> = _daySleepRecords
    private val _dayStepRecords = MutableLiveData<Pair<String, String>>()
    val dayStepRecords: LiveData<Pair<String, String>> = _dayStepRecords

    public override fun refreshCall() {
        super.refreshCall()
        val (_, month, year) = DateUtil.getYearMonthDay(currentDate)
        getDailyRecordByMonth(year, month)
        refreshTodayPlan()
        todayDrugPlan
        myDrugEx
        getDayRecord()
    }

    /** Sets currentDate to today and publishes its year-month, day and lunar date. */
    fun initCurrentDate() {
        currentDate = DateUtil.getCurrentDate("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        val yearMonth = SimpleDateFormat("yyyy年MM月").format(calendar.time)
        _currentYearMonthDay.value = Triple(yearMonth, calendar[Calendar.DAY_OF_MONTH], lunarDate(calendar.time))
    }

    /** Current time as HH:mm, appended to a date-only currentDate. */
    fun getCurrentTime(): String = SimpleDateFormat("HH:mm").format(Date())

    fun getDailyRecordByMonth(year: String, month: String): LiveData<List<DailyRecordItem>> {
        launch({ _dailyRecordList.postValue(planRepository.getDailyRecordByMonth(year, month)) })
        return _dailyRecordList
    }

    /** Loads the record and the medication record of date, which becomes currentDate. */
    fun getDailyRecordByDate(date: String = currentDate): LiveData<DailyRecordItem> {
        currentDate = date
        launch({
            val records = planRepository.getDailyRecordByDate(date)
            _dailyRecords.postValue(records.firstOrNull() ?: DailyRecordItem())
        })
        launch({
            val drugs = planRepository.getDailyDrugByDate(date)
            _drugRecord.postValue(Pair(drugs.isNotEmpty(), drugs.joinToString("、") { it.drugName }))
        })
        return _dailyRecords
    }

    /** Publishes the record of currentDate from the loaded month list, or an empty one. */
    fun getDailyMoodByDate() {
        val day = currentDate.replace("-", "")
        val record = _dailyRecordList.value?.find { it.recordDate?.replace("-", "")?.take(8) == day }
        _dailyRecords.value = record ?: DailyRecordItem()
    }

    /** Saves mood (1 to 5) for currentDate, then reloads the month so the records follow. */
    fun addMood(mood: Int) {
        launch({
            val req = ReqSaveDailyRecord(
                id = _dailyRecords.value?.id,
                patientId = AccountManager.getInstance().getUserId(),
                mood = Mood.ofIndex(mood)?.mood,
                recordDate = currentDate
            )
            if (planRepository.updateRecord(req)) {
                val (_, month, year) = DateUtil.getYearMonthDay(currentDate)
                getDailyRecordByMonth(year, month)
            }
        })
    }

    /** Loads the plans of date and updates fabStatus; every call feeds the same LiveData. */
    fun getTodayPlan(date: String): LiveData<MutableList<TodayPlan>> {
        currentDate = date
        launch({
            val plans = planRepository.getTodayPlay(date)
            _todayPlan.postValue(plans.toMutableList())
            _fabStatus.postValue(
                when {
                    plans.isEmpty() -> 2
                    plans.all { it.completeRate >= 1.0 } -> 0
                    else -> 1
                }
            )
        })
        return _todayPlan
    }

    fun refreshTodayPlan() {
        getTodayPlan(currentDate)
    }

    /** Completes one plan item; with refresh the plan list is reloaded afterwards. */
    fun recordCompleteTaskId(id: Long, refresh: Boolean = false): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        launch({
            val req = ReqCompleteTask(AccountManager.getInstance().getUserIdInt(), currentDate, listOf(id))
            val ok = planRepository.completeTask(req)
            result.postValue(ok)
            if (ok && refresh) refreshTodayPlan()
        })
        return result
    }

    /** Completes one sub-item of a plan item; with refresh the plan list is reloaded afterwards. */
    fun recordCompleteSubTask(req: ReqCompleteSubTask, refresh: Boolean = false): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        launch({
            val ok = planRepository.completeSubTask(req)
            result.postValue(ok)
            if (ok && refresh) refreshTodayPlan()
        })
        return result
    }

    /** Marks every open item of the loaded plans of currentDate with status. */
    fun completeTask(status: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        val ids = _todayPlan.value.orEmpty().flatMap { it.items.orEmpty() }
            .filter { it.status != "已完成" }
            .map { it.planItemComplete?.id ?: it.completeStatusId }
        launch({
            val req = ReqCompleteTask(AccountManager.getInstance().getUserIdInt(), currentDate, ids, status)
            result.postValue(planRepository.completeTask(req))
        })
        return result
    }

    /** Loads the day's weight, sleep and steps for currentDate. */
    fun getDayRecord() {
        launch({
            val records = planRepository.getDayRecord(
                AccountManager.getInstance().getUserId(), currentDate.replace("-", "")
            )
            // a value may sit in a combined indicator's subList (weight under BMI)
            fun dayValue(targetId: Int) = records.find { it.targetId == targetId }
                ?.let { Pair(it.targetValue ?: "", it.targetUnit) }
                ?: records.flatMap { it.subList.orEmpty() }.find { it.targetId == targetId }
                    .let { Pair(it?.targetValue ?: "", it?.targetUnit ?: "") }
            _dayWeightRecords.postValue(dayValue(3))
            _daySleepRecords.postValue(dayValue(9))
            _dayStepRecords.postValue(dayValue(10))
        })
    }

    private fun lunarDate(date: Date): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return ""
        val lunar = ChineseCalendar(date)
        val leap = if (lunar[ChineseCalendar.IS_LEAP_MONTH] == 1) "闰" else ""
        val day = lunar[ChineseCalendar.DAY_OF_MONTH]
        val dayText = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> "初十廿三"[day / 10].toString() + "十一二三四五六七八九"[day % 10]
        }
        return "农历$leap${LUNAR_MONTHS[lunar[ChineseCalendar.MONTH]]}月$dayText"
    }

    companion object {
        private val LUNAR_MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}

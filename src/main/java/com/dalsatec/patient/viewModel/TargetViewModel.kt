/*
 * Loads a month of calendar marker strings and one day's target records from PlanRepository and
 * publishes them as LiveData. getCurrentDateTime must run before refreshCall or a default-argument
 * getCalendarPoints call, because those read the lateinit range fields. getDayRecord stores the
 * chosen day so refreshCall can reload it.
 */
package com.dalsatec.patient.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.repo.PlanRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.DateUtil
import java.util.Calendar

class TargetViewModel : BaseViewModel() {
    private val planRepository: PlanRepository by lazy { PlanRepository() }
    var currentDate:String=""
    private val _calendarRecordPoints: MutableLiveData<List<String>> = MutableLiveData()
    val calendarRecordPoints: LiveData<List<String>> = _calendarRecordPoints
    private val _dayRecords: MutableLiveData<List<DayTargetRecordItem>> = MutableLiveData()
    val dayRecords: LiveData<List<DayTargetRecordItem>> = _dayRecords
    private lateinit var currentEndDate: String
    private lateinit var currentStartDate: String
    /**
     * Reloads the month points from the stored range, and the day records only once a day is set,
     * since currentDate starts empty.
     */
    public override fun refreshCall() {
        super.refreshCall()
        getCalendarPoints()
        if(currentDate.length > 0){
            getDayRecord(currentDate)
        }
    }

    /**
     * 获取当前时间
     */
    fun getCurrentDateTime() {

        val calendar = Calendar.getInstance()

        val currentYear = calendar.get(Calendar.YEAR)

        // Calendar.MONTH 是从 0 开始计数的，所以需要 +1
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Zero-pads the month so both range strings read yyyyMMdd: month 3 gives "03", so the
        // start is the year followed by "0301". maxDay is 28 to 31 and needs no padding.
        var monthStr = if (currentMonth < 10) "0$currentMonth" else currentMonth.toString()
        currentStartDate = currentYear.toString() +monthStr + "01"
        currentEndDate = currentYear.toString() + monthStr+ maxDay
        currentDate = DateUtil.getCurrentDate("yyyyMMdd");
        Log.d("TAG", "getCurrentDateTime: $currentStartDate -- $currentEndDate")
    }

    /**
     * The defaults are read from the lateinit fields at call time, and the same LiveData is
     * returned every time, filled later through postValue.
     */
    fun getCalendarPoints(startDate:String = currentStartDate, endDate:String = currentEndDate): LiveData<List<String>>{
        launch({
            val result= planRepository.getCalendarPoints(startDate,endDate)
            _calendarRecordPoints.postValue(result)
        })
        return _calendarRecordPoints
    }

    fun getDayRecord(date:String):LiveData<List<DayTargetRecordItem>>{
        launch({
            // Saved before the fetch so a later refreshCall reloads the day last requested.
            currentDate = date;
            val userId = AccountManager.getInstance().userId
            val result= planRepository.getDayRecord(userId,date)
            _dayRecords.postValue(result as MutableList<DayTargetRecordItem>)
        })
        return _dayRecords
    }
}

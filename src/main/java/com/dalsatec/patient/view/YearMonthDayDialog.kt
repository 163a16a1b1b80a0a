/*
 * A bottom popup picks a year, month and day on three wheels, never allowing a date after today.
 * initWheelView seeds the selection from the current Calendar and builds all three lists. Each
 * wheel listener stores its item and cascades: a year change rebuilds months, which rebuilds days,
 * and a month change rebuilds days. OK hands the stored values to callback.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.BottomPopupView
import java.time.YearMonth
import java.util.Calendar

class YearMonthDayDialog(
    context: Context,
    private var selectedYear: Int = 0,
    private var selectedMonth: Int = 0,
    private var selectedDay: Int = 0,
    val callback: (year: Int, month: Int, day: Int) -> Unit
) : BottomPopupView(context) {

    private val months = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
    /**
     * Sliced to the month's length in updateDays, for example the first 29 entries for a leap-year
     * February.
     */
    private var days = listOf(
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
        "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"
    )

    private lateinit var wheelViewYear: WheelView
    private lateinit var wheelViewMonth: WheelView
    private lateinit var wheelViewDay: WheelView

    /**
     * Captured once and used as "today" for every cap on months and days.
     */
    private lateinit var calendar: Calendar

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_year_month_day
    }

    override fun onCreate() {
        super.onCreate()
        initWheelView()
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.ok).setOnClickListener {
            callback(selectedYear, selectedMonth, selectedDay)
            dismiss()
        }
    }

    private fun initWheelView() {
        wheelViewYear = findViewById(R.id.wheelViewYear)
        wheelViewMonth = findViewById(R.id.wheelViewMonth)
        wheelViewDay = findViewById(R.id.wheelViewDay)

        calendar = Calendar.getInstance()
        // Overwrites the constructor values, so those arguments never affect the starting
        // selection.
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        updateMonths()
        updateDays()

        // Runs from 1920 through the current year inclusive; the last item, the current year, is
        // selected.
        val years = (1920..selectedYear).map { (it).toString() }.toList()
        wheelViewYear.setItems(years)
        wheelViewYear.setSeletion(years.size - 1)

        wheelViewYear.setOnWheelViewListener { _, item ->
            selectedYear = item.toInt()
            updateMonths()
        }
        wheelViewMonth.setOnWheelViewListener { _, item ->
            selectedMonth = item.toInt()
            updateDays()
        }
        wheelViewDay.setOnWheelViewListener { _, item ->
            selectedDay = item.toInt()
        }
    }

    private fun updateMonths() {
        // In the current year months stop at this month; if it is 5, the list is 1 to 5 and index
        // 4 is selected.
        if (selectedYear == calendar.get(Calendar.YEAR)) {
            val monthThisYear = calendar.get(Calendar.MONTH) + 1
            val newMonthList = (1..monthThisYear).map { it.toString() }.toList()
            wheelViewMonth.setItems(newMonthList)
            wheelViewMonth.setSeletion(newMonthList.size - 1)
        } else {
            wheelViewMonth.setItems(months)
            // Other years get all twelve months, keeping the stored month.
            wheelViewMonth.setSeletion(selectedMonth - 1)
        }
        updateDays()
    }

    private fun updateDays() {
        // YearMonth.of needs a month from 1 to 12; selectedMonth comes from calendar or the month
        // items, all in that range.
        val yearMonth = YearMonth.of(selectedYear, selectedMonth)
        // For the current year and month, days stop at today, and today is selected.
        if (selectedMonth == calendar.get(Calendar.MONTH) + 1
            && selectedYear == calendar.get(Calendar.YEAR)
        ) {
            val dayThisMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val newDayList = (1..dayThisMonth).map { it.toString() }.toList()
            wheelViewDay.setItems(newDayList)
            wheelViewDay.setSeletion(newDayList.size - 1)
        } else {
            // Other months show exactly their length of days, keeping the stored day's index.
            val newDaysList = days.subList(0, yearMonth.lengthOfMonth())
            wheelViewDay.setItems(newDaysList)
            wheelViewDay.setSeletion(selectedDay - 1)
        }
    }
}

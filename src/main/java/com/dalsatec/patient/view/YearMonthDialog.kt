/*
 * Shows a bottom popup with a year wheel and a month wheel, and passes the choice to callback when
 * OK is tapped. onCreate fills the wheels through initWheelView, which resets selectedYear and
 * selectedMonth to today. The wheel listeners then overwrite those two fields as the user scrolls,
 * and the OK handler reads them. Cancel closes the popup without calling callback.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Calendar

class YearMonthDialog(context: Context,
                      private var selectedYear: Int = 0,
                      private var selectedMonth: Int = 0,
                      val callback: (Int, Int) -> Unit) :
    BottomPopupView(context) {

    private lateinit var wheelViewYear: WheelView
    private lateinit var wheelViewMonth: WheelView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_year_month
    }

    override fun onCreate() {
        super.onCreate()
        initWheelView()

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        // The values passed are today's year and month unless a wheel has since been scrolled, and
        // the month is 1-based.
        findViewById<TextView>(R.id.ok).setOnClickListener {
            callback(selectedYear, selectedMonth)
            dismiss()
        }
    }
    /**
     * Wheel items are strings, so the listeners turn the chosen item back into an Int.
     */
    private val months = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")

    private fun initWheelView() {
        // 初始化 WheelView
        wheelViewYear = findViewById(R.id.wheelViewYear)
        wheelViewMonth = findViewById(R.id.wheelViewMonth)

        // 获取当前年份
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        selectedYear = currentYear
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        selectedMonth = calendar.get(Calendar.MONTH) + 1

        if (selectedMonth <= 12) {

            val years = listOf("$currentYear")
            // 只显示到当前月份
            val showMonths = months.subList(0, selectedMonth)

            wheelViewYear.setItems(years)
            wheelViewMonth.setItems(showMonths)
            // In May, selectedMonth is 5, so the month wheel lists "1" to "5" and index 4 selects
            // "5".
            wheelViewMonth.setSeletion(selectedMonth - 1)

        } else {

            val years = listOf("$currentYear", "${currentYear + 1}")
            wheelViewYear.setItems(years)
            wheelViewMonth.setItems(months)
            wheelViewMonth.setSeletion(selectedMonth - 1)
        }



        // 监听年份变化
        wheelViewYear.setOnWheelViewListener { selectedIndex, item ->
            selectedYear = item.toInt()
        }

        // 监听月份变化
        wheelViewMonth.setOnWheelViewListener { selectedIndex, item ->
            selectedMonth = item.toInt()
        }

    }

}

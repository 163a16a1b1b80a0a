/*
 * Parses date strings with SimpleDateFormat and reads their fields through a Calendar. The results
 * come back as zero-padded text, plain numbers or a Chinese-style date. Other helpers give the
 * current date and the number of days in a month, and each method builds its own formatter.
 */
package com.dalsatec.patient.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.Triple

object DateUtil {

    /**
     *   获取日期年月日
     *
     */
    fun getYearMonthDay(dateStr: String, format: String = "yyyy-MM-dd"): Triple<String, String, String> {
        // Unparseable input throws ParseException, and Calendar months start at 0, hence the +1.
        // For example, "2024-03-05" gives ("05", "03", "2024"), with the day first.
        val date = SimpleDateFormat(format).parse(dateStr) as Date
        val calendar = Calendar.getInstance()
        calendar.time = date

        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val day = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else "" + dayOfMonth

        val monthNumber = calendar[Calendar.MONTH] + 1
        val month = if (monthNumber < 10) {
            "0$monthNumber"
        } else "" + monthNumber
        val year = "" + calendar[Calendar.YEAR]
        return Triple(day, month, year)
    }

    fun formatChineseDate(dateStr: String, format: String = "yyyy-MM-dd"):String{
        val date = SimpleDateFormat(format).parse(dateStr) as Date
        val calendar = Calendar.getInstance()
        calendar.time = date

        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        // Nothing is zero-padded here, so "2024-03-05" becomes 2024年3月5日.
        return "${year}年$month" +
                "月${day}日"
    }


    /**
     *   获取日期年月日
     *
     */
    fun getYearMonthDay4Int(dateStr: String): Triple<Int, Int, Int> {
        // The pattern is chosen by whether a dash is present, so "20240305" uses yyyyMMdd and
        // returns (5, 3, 2024).
        val format = if (dateStr.contains("-")) {
            "yyyy-MM-dd"
        } else {
            "yyyyMMdd"
        }
        val date = SimpleDateFormat(format).parse(dateStr) as Date
        val calendar = Calendar.getInstance()
        calendar.time = date

        val day = calendar[Calendar.DAY_OF_MONTH]

        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        return Triple(day, month, year)
    }




    /**
     *   获取当前日期
     * @param format "yyyyMMdd"
     */


    fun getCurrentDate(format: String = "yyyyMMdd"): String {

        // With the default pattern, the result is eight digits such as 20240305.
        return SimpleDateFormat(format).format(System.currentTimeMillis())
    }


    /**
     *   获取当前月的 天数
     */
    fun getLastDayOfMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Gives the actual length of the month the date falls in, such as 29 for any date in
        // February 2024.
        return calendar.getActualMaximum(Calendar.DATE)
    }

    /**
     *   获取当前月的 天数
     */
    fun getLastDayOfMonth(dateStr: String, format:String): Int {
        // Works like the Date overload once dateStr has been parsed with the given pattern.
        val date = SimpleDateFormat(format).parse(dateStr) as Date
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.getActualMaximum(Calendar.DATE)
    }
}

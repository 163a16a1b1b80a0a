/*
 * A LinearLayout that wraps the library CalendarView with a year–month title and an expand button,
 * and acts as the library's selection, year and month listener. Library callbacks flow in: month
 * changes update the year and month fields and the title, and clicked dates are turned into an
 * eight-digit yyyyMMdd string and passed to the registered OnCalendarSelectListener. Marked days
 * flow out: date strings or DailyRecordItem lists become Calendar objects keyed by their toString
 * and are handed to the CalendarView. Only the two-argument constructor inflates the layout, so
 * binding is set only on that path.
 */
package com.dalsatec.patient.view.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.DailyRecordItem;
import com.dalsatec.patient.databinding.CustomMyCalenderLayoutBinding;
import com.dalsatec.patient.util.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class MyCalenderView extends LinearLayout implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {

    /**
     * Set only by the two-argument constructor; initView and the public setters read it.
     */
    CustomMyCalenderLayoutBinding binding;
    public MyCalenderView(Context context) {
        super(context);
    }

    public MyCalenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout's children to this view, and bind then
        // finds them inside it; this must happen before initView.
        binding = CustomMyCalenderLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.custom_my_calender_layout, this));

        initView();
    }

    public MyCalenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {

        // Runs before the range and listeners are set, so the title starts from the view's initial
        // selected date.
        initYearMonth();
        // calendar range: from 2020-01-01 up to today
        binding.calendarView.setRange(
                2020,1,1,
                binding.calendarView.getCurYear(),binding.calendarView.getCurMonth(),binding.calendarView.getCurDay());

        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnMonthChangeListener(this);

        // Posted so the scroll runs after the view has been laid out.
        binding.calendarView.post(new Runnable() {
            @Override
            public void run() {
                binding.calendarView.scrollToCurrent();
            }
        });

        // Starts collapsed, then the button is synced to the layout's actual state.
        binding.calendarLayout.shrink();

        binding.expandButton.setExpand(binding.calendarLayout.isExpand());

        // toggle between expanded and shrunk calendar
        binding.expandButton.setOnClickListener(view->{
            // The branch follows the boolean that changeExpand returns, so the button state and
            // the layout stay in step.
            if(binding.expandButton.changeExpand()){
                binding.calendarLayout.expand();
            }else{
                binding.calendarLayout.shrink();
            }
        });

    }


    /**
     * Marks each date with one scheme in a fixed color and text. The parsed triple's third value
     * is passed as year and its first as day. Two equal Calendar objects are built, one for its
     * toString key and one as the value, so a repeated date keeps a single entry.
     */
    public void setTargetSchemeDate(List<String> dates) {
        Map<String, Calendar> schemeMap = new HashMap<>();
        dates.forEach(date->{
            Triple<Integer, Integer, Integer> yearMonthDay4Int = DateUtil.INSTANCE.getYearMonthDay4Int(date);
            schemeMap.put(
                    getSchemeCalendar(yearMonthDay4Int.getThird(),yearMonthDay4Int.getSecond(),yearMonthDay4Int.getFirst(),
                            0xFF40DB25,"\u4e8b").toString(),
                    getSchemeCalendar(yearMonthDay4Int.getThird(),yearMonthDay4Int.getSecond(),yearMonthDay4Int.getFirst(),
                            0xFF40DB25, "\u4e8b"));
        });
        setSchemeDate(schemeMap);
    }

    /**
     * Uses the same keying as setTargetSchemeDate, but each day's schemes come from its
     * DailyRecordItem through the four-dot overload.
     */
    public void setDailySchemeDate(List<DailyRecordItem> dailyRecordItems) {
        Map<String, Calendar> schemeMap = new HashMap<>();
        dailyRecordItems.forEach(dailyRecordItem->{
            Triple<Integer, Integer, Integer> yearMonthDay4Int =
                    DateUtil.INSTANCE.getYearMonthDay4Int(dailyRecordItem.getRecordDate());
            schemeMap.put(
                    getSchemeCalendar(yearMonthDay4Int.getThird(),yearMonthDay4Int.getSecond(),yearMonthDay4Int.getFirst(),
                            dailyRecordItem).toString(),
                    getSchemeCalendar(yearMonthDay4Int.getThird(),yearMonthDay4Int.getSecond(),yearMonthDay4Int.getFirst(),
                            dailyRecordItem));

        });
        setSchemeDate(schemeMap);
    }
    /**
     * Builds a calendar day with one scheme dot per kind of record present.
     * @param year year
     * @param month month
     * @param day day
     * @param recordItem the day's record
     * @return Calendar
     */
    private Calendar getSchemeCalendar(int year, int month, int day,DailyRecordItem recordItem) {
        // Dots are added in the order drug, mood, symptom, diary, and IndexMonthView draws a
        // scheme list left to right in this order; a record that matches none leaves the scheme
        // list empty.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        // drug dot
        if(recordItem.getDrugName() != null && !recordItem.getDrugName().isEmpty() && recordItem.getDrugStatus().equals("\u5df2\u5b8c\u6210")){
            // The drug dot needs a non-empty drug name and a status equal to one fixed string; the
            // other dots only need a non-empty field.
            calendar.addScheme(ContextCompat.getColor(getContext(),R.color.color_49A7DF),"\uD83D\uDC8A");
        }
        // mood dot
        if(recordItem.getMood() != null && !recordItem.getMood().isEmpty()) {
            calendar.addScheme(ContextCompat.getColor(getContext(), R.color.color_FF9200), "\u2764\ufe0f");
        }
        // symptom dot
        if(recordItem.getSymptomName() != null && !recordItem.getSymptomName().isEmpty()){
            calendar.addScheme(ContextCompat.getColor(getContext(),R.color.color_05B68C),"\uD83E\uDDCA");
        }
        // diary dot
        if(recordItem.getDiary() != null && !recordItem.getDiary().isEmpty()){
            calendar.addScheme(ContextCompat.getColor(getContext(),R.color.color_FF5F7A),"\uD83D\uDCD6");

        }
        return calendar;
    }
    /**
     * Builds a calendar day with a single scheme.
     * @param year year
     * @param month month
     * @param day day
     * @param color scheme color
     * @param scheme scheme text
     * @return Calendar
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String scheme) {
        // No scheme list is added, only a color and text, so IndexMonthView draws its single
        // fallback dot in this color.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }
    /**
     * Sets the marked dates.
     *
     * @param map calendar data
     */
    public void setSchemeDate(Map<String, Calendar> map) {
        binding.calendarView.setSchemeDate(map);
    }




    OnCalendarSelectListener onCalendarSelectListener;
    OnYearMonthClickListener onYearMonthClickListener;
    /**
     * year and month track the displayed month for the title click and are updated by
     * onMonthChange.
     */
    int year;
    int month;
    int lastMonth;

    private void initYearMonth(){
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        year = calendar.getYear();
        month = calendar.getMonth();
        showYearMonth(year,month);
        lastMonth = month;

        // The click reports the year and month fields, not the selected date, so it reflects the
        // month last passed to onMonthChange.
        binding.layoutMonth.setOnClickListener(v -> {
            if (onYearMonthClickListener != null){
                onYearMonthClickListener.onYearMonthClick(year,month);
            }
        });
    }


    private void showYearMonth(int year,int month) {
        // The month is written without zero padding, unlike the yyyyMMdd string built in
        // onCalendarSelect.
        binding.tvMonth.setText(year + "\u5e74" + month + "\u6708");
    }
    /**
     * Updates the title and notifies the listener once per month change.
     */
    private void changeYearMonth() {
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        int year = calendar.getYear();
        int month = calendar.getMonth();
        showYearMonth(year, month);
        if (onCalendarSelectListener != null && month != lastMonth) {
            lastMonth = month;
            onCalendarSelectListener.onMonthChange(year, month);
        }
    }

    public void setYearMonth(int year,int month) {
        Log.d("TAG", "\u8bbe\u7f6e\u65e5\u5386\u5e74\u6708 setYearMonth: "+year+", "+month);
        // Sets the title at once and scrolls to day 1 of the month; the year and month fields are
        // left for onMonthChange to update.
        showYearMonth(year, month);
        binding.calendarView.scrollToCalendar(year, month, 1);
    }

    /**
     * Updates the calendar to today.
     */
    public void updateToday() {
        binding.calendarView.updateCurrentDate();
    }




    /**
     * Month change: only updates the title.
     */
    @Override
    public void onMonthChange(int mYear, int mMonth) {
        // Updates the fields read by the title click; this callback does not notify
        // onCalendarSelectListener.
        month =  mMonth;
        year = mYear;
        showYearMonth(mYear,mMonth);
    }

    @Override
    public void onYearChange(int i) {
    }

    /**
     * Listener for clicks on the calendar title.
     * @param onYearMonthClickListener
     */
    public void setOnYearMonthClickListener(OnYearMonthClickListener onYearMonthClickListener) {
        this.onYearMonthClickListener = onYearMonthClickListener;
    }

    /**
     * Listener for date selection and month change.
     * @param onCalendarSelectListener
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener onCalendarSelectListener){
        this.onCalendarSelectListener = onCalendarSelectListener;
    }

    public interface OnCalendarSelectListener {
        void onMonthChange(int year, int month);
        /**
         * Receives the date as a yyyyMMdd string.
         */
        void onCalendarSelect(String date);
    }
    public interface OnYearMonthClickListener {
        void onYearMonthClick(int year,int month);

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }
    /**
     * Selected date changed.
     * @param calendar selected date
     * @param isClick whether the change came from a click; only clicks are reported
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only clicks are forwarded; selections with isClick false are ignored.
        if (onCalendarSelectListener != null && isClick) {
            // date as yyyyMMdd
            int month = calendar.getMonth();
            String monthStr = month + "";
            // Month and day are padded to two digits, so month 3 becomes 03 and day 12 stays 12,
            // which always gives eight characters for four-digit years.
            if(month < 10){
                monthStr = "0" + month;
            }
            int day = calendar.getDay();
            String dayStr = day + "";
            if(day < 10){
                dayStr = "0" + day;
            }
            String dateStr = calendar.getYear() + monthStr + dayStr;
            onCalendarSelectListener.onCalendarSelect(dateStr);
            }
    }



}

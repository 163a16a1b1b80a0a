/*
 * A week header whose children are TextViews, one per weekday, relabeled whenever the week start
 * changes and highlighted to match the selected date.
 */
package com.dalsatec.patient.view.calender;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.dalsatec.patient.R;

public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    /**
     * Starts at 0, so the first selection clears child 0 before marking the new index; only one
     * child is selected at a time.
     */
    private int mPreSelectedIndex;

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    /**
     * 设置周起始
     * @param currentWeekStart 当前周起始
     */
    @Override
    protected void onWeekStartChange(int currentWeekStart) {
        // Every child is cast to TextView, so the inflated layout must hold only TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekString(i, currentWeekStart));
        }
    }

    // week start: 1 = Sunday, 2 = Monday, otherwise Saturday
    private String getWeekString(int index, int currentWeekStart) {
        String[] stringArray = getContext().getResources().getStringArray(R.array.english_week_string_array);
        if(currentWeekStart == 1) {
            return stringArray[index];
        } else if(currentWeekStart == 2) {
            // Rotates the array by one: with start 2, index 0 shows entry 1 and index 6 wraps to
            // entry 0; the last branch shifts the other way, with index 0 showing entry 6.
            return (index == 6) ? stringArray[0] : stringArray[index + 1];
        } else {
            return (index == 0) ? stringArray[6] : stringArray[index -1];
        }
    }

}

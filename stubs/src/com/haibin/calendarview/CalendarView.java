/* Stand-in for haibin CalendarView (com.haibin.calendarview), which no registry serves: a vertical
 * view holding a WeekBar and a MonthView for the month being shown. It keeps today, the selected
 * day, the selectable range and the scheme days, and reports selection, month and year changes.
 *
 * The MonthView and WeekBar subclasses are named by layout attributes read by name from the
 * AttributeSet (any namespace): month_view and week_bar_view (full class names with a
 * (Context) constructor). Optional: calendar_height, week_bar_height (dimensions),
 * selected_theme_color, selected_text_color, scheme_theme_color, scheme_text_color,
 * current_month_text_color, other_month_text_color (colors) and day_text_size (dimension). */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library, which pages months and weeks through ViewPagers with scroll animation, this
 * stub keeps one MonthView and redraws it in place for the month or week being shown.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    /**
     * The week always starts on Sunday in this stub, while the library lets it start on Monday or
     * Saturday as well (setWeekStarWithMon, setWeekStarWithSat or a layout attribute).
     */
    private final int mWeekStart = java.util.Calendar.SUNDAY;
    final int mItemHeight;
    private Calendar mToday;
    private Calendar mSelected;
    private int mShowYear;
    private int mShowMonth;
    private int mMinKey = 19000101;
    private int mMaxKey = 20991231;
    private boolean mWeekMode;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) dimen(attrs, "calendar_height", 56);
        String weekBarClass = attr(attrs, "week_bar_view");
        if (weekBarClass != null) {
            mWeekBar = (WeekBar) create(context, weekBarClass);
        } else {
            mWeekBar = new WeekBar(context);
            mWeekBar.addDefaultLabels();
        }
        String monthViewClass = attr(attrs, "month_view");
        mMonthView = monthViewClass != null ? (MonthView) create(context, monthViewClass) : new DefaultMonthView(context);
        mMonthView.mHost = this;
        int selectedColor = color(attrs, "selected_theme_color", 0xFF05B68C);
        mMonthView.mSelectedPaint.setColor(selectedColor);
        mMonthView.mSchemeThemeColor = color(attrs, "scheme_theme_color", selectedColor);
        mMonthView.mSchemePaint.setColor(mMonthView.mSchemeThemeColor);
        mMonthView.mSelectTextPaint.setColor(color(attrs, "selected_text_color", Color.WHITE));
        mMonthView.mSchemeTextPaint.setColor(color(attrs, "scheme_text_color", 0xFF333333));
        mMonthView.mCurMonthTextPaint.setColor(color(attrs, "current_month_text_color", 0xFF333333));
        mMonthView.mOtherMonthTextPaint.setColor(color(attrs, "other_month_text_color", 0xFFCCCCCC));
        float textSize = dimen(attrs, "day_text_size", -1);
        if (textSize <= 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        }
        for (Paint p : new Paint[]{mMonthView.mCurMonthTextPaint, mMonthView.mOtherMonthTextPaint,
                mMonthView.mSchemeTextPaint, mMonthView.mSelectTextPaint}) {
            p.setTextSize(textSize);
        }
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) dimen(attrs, "week_bar_height", 40)));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToday = today();
        mSelected = copy(mToday);
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
    }

    // ---- API used by the app ----

    public int getCurYear() { return mToday.getYear(); }

    public int getCurMonth() { return mToday.getMonth(); }

    public int getCurDay() { return mToday.getDay(); }

    public Calendar getSelectedCalendar() { return mSelected; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { mSelectListener = l; }

    public void setOnYearChangeListener(OnYearChangeListener l) { mYearListener = l; }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { mMonthListener = l; }

    /** Only days from min to max (inclusive) can be selected; the selection is moved inside. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = minYear * 10000 + minMonth * 100 + minDay;
        mMaxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        if (!isInRange(mSelected)) {
            mSelected = mSelected.key() < mMinKey ? of(minYear, minMonth, minDay) : of(maxYear, maxMonth, maxDay);
            mShowYear = mSelected.getYear();
            mShowMonth = mSelected.getMonth();
        }
        refresh();
    }

    /** Shows and selects the given day (ignored when it lies outside the range). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = of(year, month, day);
        if (isInRange(target)) select(target, false);
    }

    public void scrollToCurrent() {
        updateCurrentDate();
        scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay());
    }

    /** Re-reads today's date (after midnight it moves the "today" mark). */
    public void updateCurrentDate() {
        mToday = today();
        refresh();
    }

    /** Days to mark, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> map) {
        mSchemes = map == null ? new HashMap<>() : new HashMap<>(map);
        refresh();
    }

    // ---- used by MonthView and CalendarLayout ----

    boolean isInRange(Calendar c) {
        return c.key() >= mMinKey && c.key() <= mMaxKey;
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        refresh();
    }

    /** The days to draw: the shown month in whole weeks, or the selected day's week. */
    List<Calendar> visibleDays() {
        GregorianCalendar g;
        int count;
        if (mWeekMode) {
            g = gregorian(mSelected);
            count = 7;
        } else {
            g = new GregorianCalendar(mShowYear, mShowMonth - 1, 1);
            int offset = (g.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7;
            count = (int) Math.ceil((offset + g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) / 7.0) * 7;
        }
        g.add(java.util.Calendar.DAY_OF_MONTH, -((g.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7));
        List<Calendar> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar c = of(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == mShowYear && c.getMonth() == mShowMonth);
            Calendar scheme = mSchemes.get(c.toString());
            if (scheme != null) c.copySchemeFrom(scheme);
            days.add(c);
            g.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day, true);
    }

    /** Moves one month (or one week when collapsed) forward (+1) or back (-1), staying in range. */
    void swipe(int direction) {
        Calendar target;
        if (mWeekMode) {
            GregorianCalendar g = gregorian(mSelected);
            g.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            target = of(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH));
        } else {
            GregorianCalendar g = new GregorianCalendar(mShowYear, mShowMonth - 1 + direction, 1);
            target = of(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, 1);
        }
        if (!isInRange(target)) {
            Calendar clamped = target.key() < mMinKey ? fromKey(mMinKey) : fromKey(mMaxKey);
            boolean sameMonth = clamped.getYear() == target.getYear() && clamped.getMonth() == target.getMonth();
            if (!(mWeekMode ? !clamped.equals(mSelected) : sameMonth)) return;
            target = clamped;
        }
        select(target, false);
    }

    // ---- internals ----

    private void select(Calendar day, boolean isClick) {
        int oldYear = mShowYear, oldMonth = mShowMonth;
        mSelected = copy(day);
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        refresh();
        if (mYearListener != null && oldYear != mShowYear) mYearListener.onYearChange(mShowYear);
        if (mMonthListener != null && (oldYear != mShowYear || oldMonth != mShowMonth)) {
            mMonthListener.onMonthChange(mShowYear, mShowMonth);
        }
        mWeekBar.onDateSelected(mSelected, mWeekStart, isClick);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, isClick);
    }

    private void refresh() {
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    private Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(true);
        c.setCurrentDay(mToday != null && c.equals(mToday));
        return c;
    }

    private Calendar copy(Calendar day) {
        Calendar c = of(day.getYear(), day.getMonth(), day.getDay());
        Calendar scheme = mSchemes.get(c.toString());
        if (scheme != null) c.copySchemeFrom(scheme);
        return c;
    }

    private Calendar fromKey(int key) {
        return of(key / 10000, key / 100 % 100, key % 100);
    }

    private Calendar today() {
        GregorianCalendar g = new GregorianCalendar();
        Calendar c = new Calendar();
        c.setYear(g.get(java.util.Calendar.YEAR));
        c.setMonth(g.get(java.util.Calendar.MONTH) + 1);
        c.setDay(g.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(true);
        c.setCurrentDay(true);
        return c;
    }

    private static GregorianCalendar gregorian(Calendar c) {
        return new GregorianCalendar(c.getYear(), c.getMonth() - 1, c.getDay());
    }

    /** 1 = Sunday ... 7 = Saturday. */
    static int dayOfWeek(Calendar c) {
        return gregorian(c).get(java.util.Calendar.DAY_OF_WEEK);
    }

    private static Object create(Context context, String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("CalendarView: cannot create " + className, e);
        }
    }

    private static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    /**
     * Only a color resource reference or a literal starting with # is read here, and any other
     * value falls back to def; the library reads these attributes through a TypedArray.
     */
    private int color(AttributeSet attrs, String name, int def) {
        if (attrs == null) return def;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) continue;
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res != 0) return getContext().getColor(res);
            String v = attrs.getAttributeValue(i);
            return v != null && v.startsWith("#") ? Color.parseColor(v) : def;
        }
        return def;
    }

    /** A dimension attribute in px; defDp when absent or unreadable (negative defDp is returned as is). */
    private float dimen(AttributeSet attrs, String name, float defDp) {
        String v = attr(attrs, name);
        if (attrs != null && v != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int res = name.equals(attrs.getAttributeName(i)) ? attrs.getAttributeResourceValue(i, 0) : 0;
                if (res != 0) return getResources().getDimension(res);
            }
            Matcher m = Pattern.compile("(-?[0-9.]+)\\s*(dip|dp|sp|px)?").matcher(v);
            if (m.matches()) {
                String unit = m.group(2) == null ? "px" : m.group(2);
                int u = unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP
                        : unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
                return TypedValue.applyDimension(u, Float.parseFloat(m.group(1)), getResources().getDisplayMetrics());
            }
        }
        return defDp < 0 ? defDp
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defDp, getResources().getDisplayMetrics());
    }

    /** Plain month view used when no month_view is given: filled circle for the selection, dot for schemes. */
    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 20f + 1, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint p = isSelected ? mSelectTextPaint
                    : !calendar.isCurrentMonth() || !isInRange(calendar) ? mOtherMonthTextPaint
                    : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, p);
        }
    }
}

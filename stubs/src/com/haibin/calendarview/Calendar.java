/* Stand-in for haibin CalendarView's Calendar (com.haibin.calendarview), which no registry serves:
 * one day (year, month 1-12, day) with its scheme marks. toString() is "yyyyMMdd", the key format
 * of CalendarView.setSchemeDate. */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public List<Scheme> getSchemes() { return schemes; }

    public void addScheme(int schemeColor, String scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(schemeColor, scheme));
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() { return currentDay; }

    /** Whether this day belongs to the month being shown. */
    public boolean isCurrentMonth() { return currentMonth; }

    /**
     * Package-private in this stub, whereas the library's Calendar exposes these setters publicly.
     */
    void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }

    void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    void copySchemeFrom(Calendar other) {
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
    }

    int key() { return year * 10000 + month * 100 + day; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() { return key(); }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    /** One coloured mark of a day. */
    public static final class Scheme implements Serializable {
        /**
         * The library's Scheme also carries a type and other fields with setters, but this stub
         * holds only a colour and a text, fixed at construction.
         */
        private final int shcemeColor;
        private final String scheme;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() { return shcemeColor; }

        public String getScheme() { return scheme; }
    }
}

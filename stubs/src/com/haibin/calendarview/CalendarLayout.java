/* Stand-in for haibin CalendarView's CalendarLayout, which no registry serves: a vertical container
 * whose expand()/shrink() switch the CalendarView inside it between the month grid and the single
 * week of the selected day. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean mExpand = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void expand() {
        mExpand = true;
        apply(this);
    }

    public void shrink() {
        mExpand = false;
        apply(this);
    }

    public boolean isExpand() {
        return mExpand;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply(this);
    }

    private void apply(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(!mExpand);
            } else if (child instanceof ViewGroup) {
                apply((ViewGroup) child);
            }
        }
    }
}

/*
 * A month grid that draws a rounded-rectangle fill for the selected day, an outline around today,
 * and one dot per scheme under the day number. Scheme dots come from the Calendar's scheme list
 * when it has entries; otherwise a single dot in the Calendar's scheme color is drawn. The
 * selected fill and today's outline share mSelectedPaint, so each draw sets its style first.
 */
package com.dalsatec.patient.view.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

/**
 * Month view with rounded-rectangle selection and scheme dots below each day.
 */
public class IndexMonthView extends MonthView {
    /**
     * Paint for the default scheme dot.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Dot radius.
     */
    private float mPointRadius;
    /**
     * Padding of the rounded rectangle.
     */
    private int mPadding;

    /**
     * Corner radius in pixels, shared by the selected fill and today's outline.
     */
    private int radius;

    public IndexMonthView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        // All sizes are stored in pixels; with a 4dp padding the dots sit 2.5 × 4 = 10dp above the
        // cell bottom.
        mPadding = dipToPx(getContext(), 4);
        radius = dipToPx(getContext(), 8);
        mPointRadius = dipToPx(context, 2);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Reset to FILL because onDrawText leaves this paint in STROKE after outlining today.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(x + mPadding, y + mPadding, x+ mItemWidth-mPadding, y + mItemHeight-mPadding, radius, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null && schemes.size() != 0) {
            // several dots, centered horizontally in the cell
            int circleNum = schemes.size();
            int pointCircleGap = dipToPx(getContext(), 6);
            // Centers the row: with 3 dots and gap g, startX = center − (2·g/2) = center − g,
            // giving dots at center − g, center and center + g. The division is integer, so an odd
            // product rounds down.
            int startX = x + (mItemWidth / 2) - ((circleNum - 1) * pointCircleGap / 2);
            for (Calendar.Scheme scheme: schemes) {
                // Each dot uses its own scheme color on mSchemePaint; mSchemeBasicPaint is only
                // for the fallback dot.
                mSchemePaint.setColor(scheme.getShcemeColor());
                canvas.drawCircle(startX, y + mItemHeight - mPadding * 2.5f, mPointRadius, mSchemePaint);
                startX += pointCircleGap;
            }
        } else {
            // single default dot
            canvas.drawCircle(x + (mItemWidth / 2), y + mItemHeight - mPadding * 2.5f, mPointRadius, mSchemeBasicPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // Unless selected, days outside the allowed range use mOtherMonthTextPaint, just like days
        // of other months.
        boolean isInRange = isInRange(calendar);

        if (isSelected) {
            // Every branch replaces the number with the same fixed text for the current day; only
            // the paint differs.
            canvas.drawText(
                    calendar.isCurrentDay() ? "\u4eca" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(
                    calendar.isCurrentDay() ? "\u4eca" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(
                    calendar.isCurrentDay() ? "\u4eca" : String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        if (calendar.isCurrentDay()) {
            // outline today's cell
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            // The stroke width is set each time because the paint is shared with the selected
            // fill; 1.5dp at density 2 gives 3.0 + 0.5 = 3.5, which becomes 3 pixels.
            int strokePixel = dipToPx(getContext(), 1.5f);
            mSelectedPaint.setStrokeWidth(strokePixel);
            canvas.drawRoundRect(x + mPadding, y + mPadding, x+ mItemWidth-mPadding, y + mItemHeight-mPadding, radius, radius, mSelectedPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 2dp at
        // density 2.75 gives 5.5 + 0.5 = 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/* Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts), which no registry
 * serves: a View that draws its LineData on the Canvas (axes with formatter labels, grid, limit
 * lines, straight/bezier lines with fill, circles and values, legend, description, selected-point
 * marker), scrolls horizontally by drag, and selects the nearest entry on tap. Pinch/scale gestures
 * and fling are not implemented; their flags are only kept. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart, where Chart is generic over its data type and drawing is split among
 * separate renderer classes, this stub accepts only LineData and draws everything itself in
 * onDraw.
 */
public abstract class Chart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mListener;
    /**
     * The default message shown without data differs from MPAndroidChart, whose default is "No
     * chart data available."
     */
    private String mNoDataText = "暂无数据";
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDragXEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mDragDeceleration = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private float mZoom = 1f;
    private float mVisibleXRangeMax = Float.MAX_VALUE;
    private float mViewStart = -Float.MAX_VALUE;
    private float mVisibleRange = 1f;
    private float mPhaseX = 1f;
    private Highlight mHighlight;
    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final ValueFormatter mDefaultFormatter = new ValueFormatter() { };
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- configuration called by the app ----

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Legend getLegend() { return mLegend; }

    public void setDescription(Description description) { mDescription = description; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDragDecelerationEnabled(boolean enabled) { mDragDeceleration = enabled; }

    public void setDragXEnabled(boolean enabled) { mDragXEnabled = enabled; }

    /**
     * The flag is stored but never read, and dragging here only moves the window along x, whereas
     * MPAndroidChart uses this flag to allow vertical dragging.
     */
    public void setDragYEnabled(boolean enabled) { mDragYEnabled = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mListener = l; }

    /** Recomputes the axis ranges from the data and redraws. */
    public void notifyDataSetChanged() {
        calcRanges();
        // This redraws by itself, so setData also repaints at once; in MPAndroidChart neither
        // setData nor notifyDataSetChanged invalidates, and callers there follow them with
        // invalidate().
        invalidate();
    }

    /** Reveals the entries from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Scrolls so the visible window starts at this x value (clamped to the data). */
    public void moveViewToX(float xValue) {
        mViewStart = xValue;
        calcRanges();
        invalidate();
    }

    /** At most this many x units are visible at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMax = maxXRange > 0 ? maxXRange : Float.MAX_VALUE;
        calcRanges();
        invalidate();
    }

    /** Zooms in by 1.4 around the centre of the visible window. */
    public void zoomIn() {
        calcRanges();
        float centre = mViewStart + mVisibleRange / 2f;
        // Only the x scale grows here; MPAndroidChart's zoomIn scales both axes by 1.4 about the
        // chart centre.
        mZoom *= 1.4f;
        calcRanges();
        mViewStart = centre - mVisibleRange / 2f;
        calcRanges();
        invalidate();
    }

    // ---- ranges and mapping ----

    private boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    private void calcRanges() {
        boolean empty = isEmpty();
        if (!mXAxis.isAxisMinCustom()) mXAxis.mAxisMinimum = empty ? 0f : mData.getXMin();
        if (!mXAxis.isAxisMaxCustom()) {
            mXAxis.mAxisMaximum = (empty ? 0f : mData.getXMax()) + mXAxis.getSpaceMax();
            if (mXAxis.mAxisMaximum <= mXAxis.mAxisMinimum) mXAxis.mAxisMaximum = mXAxis.mAxisMinimum + 1f;
        }
        calcY(mAxisLeft, empty);
        calcY(mAxisRight, empty);
        float total = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float visible = Math.min(total / mZoom, mVisibleXRangeMax);
        mVisibleRange = visible > 0 ? visible : (total > 0 ? total : 1f);
        mViewStart = Math.max(mXAxis.mAxisMinimum, Math.min(mViewStart, mXAxis.mAxisMaximum - mVisibleRange));
    }

    private void calcY(YAxis axis, boolean empty) {
        float lo = 0f, hi = 1f;
        if (!empty) {
            YAxis.AxisDependency other = axis.getAxisDependency() == YAxis.AxisDependency.LEFT
                    ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
            lo = mData.getYMin(axis.getAxisDependency());
            hi = mData.getYMax(axis.getAxisDependency());
            if (lo > hi) {
                lo = mData.getYMin(other);
                hi = mData.getYMax(other);
            }
            float range = hi - lo;
            // A flat series is padded differently from MPAndroidChart: with every y at 50 the
            // range becomes 50 and the axis spans 45 to 55, whereas the library first widens the
            // span to 49..51 and then adds its 10% spacing, giving 48.8 to 51.2.
            if (range == 0f) range = Math.abs(hi) > 0 ? Math.abs(hi) : 1f;
            lo -= range * 0.1f;
            hi += range * 0.1f;
        }
        if (!axis.isAxisMinCustom()) axis.mAxisMinimum = lo;
        if (!axis.isAxisMaxCustom()) axis.mAxisMaximum = hi;
        if (axis.mAxisMaximum <= axis.mAxisMinimum && !axis.isAxisMaxCustom()) axis.mAxisMaximum = axis.mAxisMinimum + 1f;
    }

    private float px(float x) {
        return mContent.left + (x - mViewStart) / mVisibleRange * mContent.width();
    }

    private float py(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) range = 1f;
        return mContent.bottom - (y - axis.mAxisMinimum) / range * mContent.height();
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float textHeight(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private static float niceStep(float raw) {
        if (!(raw > 0)) return 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / mag;
        // Steps snap up to 1, 2, 5 or 10 times a power of ten, so a raw step of 0.3 becomes 0.5;
        // MPAndroidChart keeps a step such as 0.3 and only raises a leading digit above 5 to the
        // next power of ten.
        r = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return (float) (r * mag);
    }

    /** Label positions between min and max for the axis' label count and granularity. */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> out = new ArrayList<>();
        int n = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            if (n == 1) out.add(min);
            for (int i = 0; i < n && n > 1; i++) out.add(min + i * (max - min) / (n - 1));
            return out;
        }
        float step = niceStep((max - min) / n);
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) step = axis.getGranularity();
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-3 && out.size() < 100; v += step) out.add((float) v);
        return out;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, w / 2f, h / 2f, mTextPaint);
            }
            return;
        }
        calcRanges();
        float pad = dp(8);
        float left = pad, top = pad, right = w - pad, bottom = h - pad;
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float lh = textHeight(mTextPaint) + pad / 2;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= lh; else top += lh;
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            float lh = textHeight(mTextPaint) + pad / 2;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += lh; else bottom -= lh;
        }
        left += yLabelWidth(mAxisLeft, pad);
        right -= yLabelWidth(mAxisRight, pad);
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas, pad);
        drawYAxis(canvas, mAxisLeft, pad);
        drawYAxis(canvas, mAxisRight, pad);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }

        int save = canvas.save();
        canvas.clipRect(mContent);
        for (ILineDataSet set : mData.getDataSets()) drawDataSet(canvas, set);
        Entry selected = selectedEntry();
        float sx = 0, sy = 0;
        if (selected != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            sx = px(selected.getX());
            sy = py(selected.getY(), axisOf(set));
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            // Both crosshair lines are always drawn, 1 dp wide; MPAndroidChart uses the set's
            // highlight line width, 0.5 dp by default, and lets the horizontal and vertical lines
            // be switched off separately.
            mPaint.setColor(set.getHighLightColor());
            canvas.drawLine(sx, mContent.top, sx, mContent.bottom, mPaint);
            canvas.drawLine(mContent.left, sy, mContent.right, sy, mPaint);
        }
        canvas.restoreToCount(save);

        drawLegend(canvas, pad);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), w - pad, h - pad, mTextPaint);
        }
        if (selected != null && mMarker != null && sx >= mContent.left - 1 && sx <= mContent.right + 1) {
            mMarker.refreshContent(selected, mHighlight);
            mMarker.draw(canvas, sx, sy);
        }
    }

    private float yLabelWidth(YAxis axis, float pad) {
        if (!axis.isEnabled()) return 0f;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (float v : labelValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            max = Math.max(max, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return max + pad / 2;
    }

    private void drawXAxis(Canvas canvas, float pad) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContent.bottom : mContent.top;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = bottom ? lineY + pad / 2 - fm.ascent : lineY - pad / 2 - fm.descent;
        for (float v : labelValues(mXAxis, mViewStart, mViewStart + mVisibleRange)) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, baseline, mTextPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        for (LimitLine l : mXAxis.getLimitLines()) {
            float x = px(l.getLimit());
            if (x < mContent.left || x > mContent.right) continue;
            mPaint.setStrokeWidth(dp(l.getLineWidth()));
            mPaint.setColor(l.getLineColor());
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            drawLimitLabel(canvas, l, x + dp(2), mContent.top - mTextPaint.getFontMetrics().ascent, Paint.Align.LEFT);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float pad) {
        if (!axis.isEnabled()) return;
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = isLeft ? mContent.left : mContent.right;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = isLeft ? lineX - pad / 4 : lineX + pad / 4;
        float centre = textHeight(mTextPaint) / 2 - mTextPaint.getFontMetrics().descent;
        for (float v : labelValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            float y = py(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), textX, y + centre, mTextPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        for (LimitLine l : axis.getLimitLines()) {
            float y = py(l.getLimit(), axis);
            if (y < mContent.top || y > mContent.bottom) continue;
            mPaint.setStrokeWidth(dp(l.getLineWidth()));
            mPaint.setColor(l.getLineColor());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            drawLimitLabel(canvas, l, mContent.right - dp(2), y - dp(l.getLineWidth()) - dp(2), Paint.Align.RIGHT);
        }
    }

    private void drawLimitLabel(Canvas canvas, LimitLine l, float x, float y, Paint.Align align) {
        if (l.getLabel() == null || l.getLabel().isEmpty()) return;
        mTextPaint.setTextSize(dp(l.getTextSize()));
        mTextPaint.setColor(l.getTextColor());
        mTextPaint.setTextAlign(align);
        canvas.drawText(l.getLabel(), x, y, mTextPaint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (n <= 0) return;
        YAxis axis = axisOf(set);
        float[] xs = new float[n], ys = new float[n];
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX());
            ys[i] = py(e.getY(), axis);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (xs[i - 1] + xs[i]) / 2f;
                mPath.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int pp = Math.max(i - 2, 0), p = i - 1, nx = Math.min(i + 1, n - 1);
                float k = 0.2f;
                mPath.cubicTo(xs[p] + (xs[i] - xs[pp]) * k, ys[p] + (ys[i] - ys[pp]) * k,
                        xs[i] - (xs[nx] - xs[p]) * k, ys[i] - (ys[nx] - ys[p]) * k, xs[i], ys[i]);
            } else {
                mPath.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(xs[n - 1], mContent.bottom);
            fill.lineTo(xs[0], mContent.bottom);
            fill.close();
            Drawable d = set.getFillDrawable();
            if (d != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                d.setBounds((int) xs[0], (int) mContent.top, (int) Math.ceil(xs[n - 1]), (int) mContent.bottom);
                d.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour at alpha 85; MPAndroidChart has a separate fill
                // colour, a light blue by default rather than the line colour, though its default
                // fill alpha is also 85.
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            // Circles are plain filled dots, whereas MPAndroidChart draws a hole in each circle by
            // default.
            for (int i = 0; i < n; i++) canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            // The set's own value text colour and value formatter are ignored: values are always
            // dark grey and formatted by the base ValueFormatter, unlike MPAndroidChart, which
            // takes both from the data set.
            mTextPaint.setColor(Color.DKGRAY);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                String text = mDefaultFormatter.getFormattedValue(set.getEntryForIndex(i).getY());
                canvas.drawText(text, xs[i], ys[i] - dp(5), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float pad) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) return;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8), gap = dp(4), spacing = dp(10), rowH = textHeight(mTextPaint);
        float width = 0f;
        for (ILineDataSet set : mData.getDataSets()) {
            width += form + gap + mTextPaint.measureText(set.getLabel() == null ? "" : set.getLabel()) + spacing;
        }
        width -= spacing;
        boolean inside = mLegend.isDrawInsideEnabled();
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? (inside ? mContent.left + gap : pad)
                : (inside ? mContent.right - gap : getWidth() - pad) - width;
        float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? (inside ? mContent.top + gap : pad)
                : (inside ? mContent.bottom - gap : getHeight() - pad) - rowH;
        float cy = top + rowH / 2f;
        float baseline = top - mTextPaint.getFontMetrics().ascent;
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, cy, x + form, cy, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, mPaint);
            }
            x += form + gap;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + spacing;
        }
    }

    // ---- selection and dragging ----

    private Entry selectedEntry() {
        if (mHighlight == null || mData == null) return null;
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX()) return e;
        }
        return null;
    }

    /** Selects the entry nearest to the tap (by x first, then y); tapping it again clears it. */
    private void highlightAt(float x, float y) {
        Highlight best = null;
        Entry bestEntry = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float ex = px(e.getX()), ey = py(e.getY(), axisOf(set));
                // There is no distance limit, so a tap anywhere selects the nearest visible entry,
                // while MPAndroidChart selects nothing when the tap lies farther than its maximum
                // highlight distance from every entry.
                if (ex < mContent.left - 1 || ex > mContent.right + 1) continue;
                float dx = Math.abs(ex - x), dy = Math.abs(ey - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestEntry = e;
                }
            }
        }
        boolean same = best != null && mHighlight != null && mHighlight.getX() == best.getX()
                && mHighlight.getDataSetIndex() == best.getDataSetIndex();
        if (best == null || same) {
            mHighlight = null;
            if (mListener != null) mListener.onNothingSelected();
        } else {
            mHighlight = best;
            if (mListener != null) mListener.onValueSelected(bestEntry, best);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isEmpty() || mContent.width() <= 1) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float total = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
                if (!mDragging && mDragXEnabled && mVisibleRange < total
                        && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    mViewStart -= (ev.getX() - mLastX) / mContent.width() * mVisibleRange;
                    calcRanges();
                    invalidate();
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    highlightAt(ev.getX(), ev.getY());
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

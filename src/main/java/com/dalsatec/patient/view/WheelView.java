package com.dalsatec.patient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: a column of text items, dragged or flung, that always comes to rest with
 * one item in the middle row. offset rows of neighbours are visible above and below it.
 * <p>
 * Indexes are 0-based. setSeletion (sic, the name callers use) moves the wheel without calling
 * the listener; the listener runs when a drag or fling by the user comes to rest.
 */
public class WheelView extends View {

    /** Called when the wheel comes to rest after the user moved it. */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int DEFAULT_OFFSET = 1;

    private final List<String> items = new ArrayList<>();
    private int offset = DEFAULT_OFFSET;
    private int selectedIndex = 0;
    private OnWheelViewListener onWheelViewListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;
    private float textSizeSelected;
    private float textSizeNormal;
    private int colorSelected = 0xFF1F2635;
    private int colorNormal = 0xFF9094A6;

    /** Distance in px from the first item's centre to the middle row's centre. */
    private float scrollPos = 0;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    /** The current gesture has moved past the touch slop (a drag, not a tap). */
    private boolean userMoved;
    /** A user gesture ended; the listener runs once the wheel has settled on a row. */
    private boolean settling;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        textSizeSelected = sp(18);
        textSizeNormal = sp(15);
        itemHeight = (int) dp(44);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the items. The selection is kept when still in range, otherwise moved to the last
     * item.
     */
    public void setItems(List<String> list) {
        settling = false;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scroller.forceFinished(true);
        selectedIndex = clamp(selectedIndex);
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return new ArrayList<>(items);
    }

    /** Number of neighbour rows shown above and below the selected one (at least 1). */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    /** Selects the item at position (clamped to the list), without calling the listener. */
    public void setSeletion(int position) {
        settling = false;
        scroller.forceFinished(true);
        selectedIndex = clamp(position);
        scrollPos = selectedIndex * itemHeight;
        invalidate();
    }

    /** Index of the selected item, or 0 when there are no items. */
    public int getSeletedIndex() {
        return selectedIndex;
    }

    /** The selected item, or "" when there are no items. */
    public String getSeletedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setTextColors(int selected, int normal) {
        colorSelected = selected;
        colorNormal = normal;
        invalidate();
    }

    private int clamp(int index) {
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float maxScroll() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSizeSelected);
        float widest = textPaint.measureText("0000");
        for (String item : items) {
            widest = Math.max(widest, textPaint.measureText(item));
        }
        int wantWidth = (int) (widest + dp(32)) + getPaddingLeft() + getPaddingRight();
        int wantHeight = itemHeight * (offset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, linePaint);
        if (items.isEmpty()) return;
        int nearest = clamp(Math.round(scrollPos / itemHeight));
        int first = Math.max(0, nearest - offset - 1);
        int last = Math.min(items.size() - 1, nearest + offset + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollPos;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > offset + 0.5f) continue;
            boolean selected = i == nearest;
            textPaint.setTextSize(selected ? textSizeSelected : textSizeNormal);
            textPaint.setColor(selected ? colorSelected : colorNormal);
            textPaint.setAlpha(selected ? 255 : (int) (255 * Math.max(0.3f, 1f - distance / (offset + 1))));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(items.get(i), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                userMoved = false;
                settling = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                if (!userMoved && Math.abs(dy) < touchSlop) return true;
                userMoved = true;
                lastY = event.getY();
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos - dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float vy = velocityTracker.getYVelocity();
                recycleTracker();
                if (!userMoved) {
                    // A tap moves the tapped row into the middle (a tap on the middle row just
                    // settles the wheel).
                    float centerY = getHeight() / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    snapTo(clamp(Math.round(scrollPos / itemHeight) + rows));
                } else if (Math.abs(vy) > minFlingVelocity) {
                    // The fling ends anywhere; computeScroll then snaps to the nearest row.
                    scroller.fling(0, Math.round(scrollPos), 0, (int) -vy, 0, 0, 0, Math.round(maxScroll()));
                } else {
                    snapTo(clamp(Math.round(scrollPos / itemHeight)));
                }
                settling = true;
                postInvalidateOnAnimation();
                performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                snapTo(clamp(Math.round(scrollPos / itemHeight)));
                settling = true;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapTo(int index) {
        int target = index * itemHeight;
        int from = Math.round(scrollPos);
        scroller.startScroll(0, from, 0, target - from, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = Math.max(0, Math.min(maxScroll(), scroller.getCurrY()));
            postInvalidateOnAnimation();
            if (!scroller.isFinished()) {
                return;
            }
        }
        if (settling && scroller.isFinished()) {
            int index = clamp(Math.round(scrollPos / itemHeight));
            if (Math.abs(scrollPos - index * itemHeight) > 0.5f) {
                // Came to rest between rows: settle on the nearest one first.
                snapTo(index);
                return;
            }
            settling = false;
            selectedIndex = index;
            if (onWheelViewListener != null && !items.isEmpty()) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }
}

/* Stand-in for NineGridView (me.simple.view), which no registry serves: lays the adapter's views out as
 * a grid of square cells, three per row, at most nine. One item uses the adapter's single view (at its
 * own size); more than nine items turn the ninth cell into the adapter's extra view. */
package me.simple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_CELLS = 9;

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(ViewGroup parent, int viewType);

        public abstract void onBindItemView(View itemView, int viewType, int position);

        /** View for a single item; null means use the normal grid cell. */
        public View onCreateSingleView(ViewGroup parent, int viewType) {
            return null;
        }

        public void onBindSingleView(View singleView, int viewType, int position) {
        }

        /** View for the last cell when there are more than nine items; null means a normal cell. */
        public View onCreateExtraView(ViewGroup parent, int viewType) {
            return null;
        }

        public void onBindExtraView(View extraView, int viewType, int position) {
        }
    }

    private final int spacing;
    private Adapter adapter;
    private boolean singleMode;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Math.round(4 * getResources().getDisplayMetrics().density);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Rebuilds the cells from the adapter. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        singleMode = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 1) {
            View single = adapter.onCreateSingleView(this, 0);
            if (single != null) {
                singleMode = true;
                addView(single);
                adapter.onBindSingleView(single, 0, 0);
            }
        }
        if (!singleMode) {
            int cells = Math.min(count, MAX_CELLS);
            for (int i = 0; i < cells; i++) {
                View extra = (i == MAX_CELLS - 1 && count > MAX_CELLS) ? adapter.onCreateExtraView(this, 0) : null;
                if (extra != null) {
                    addView(extra);
                    adapter.onBindExtraView(extra, 0, i);
                } else {
                    View item = adapter.onCreateItemView(this, 0);
                    addView(item);
                    adapter.onBindItemView(item, 0, i);
                }
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int count = getChildCount();
        int height;
        if (count == 0) {
            height = 0;
        } else if (singleMode) {
            View child = getChildAt(0);
            measureChild(child, MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        } else {
            int cell = cellSize(inner);
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) getChildAt(i).measure(cellSpec, cellSpec);
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (singleMode && getChildCount() == 1) {
            View child = getChildAt(0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            return;
        }
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int x = left + (i % COLUMNS) * (cell + spacing);
            int y = top + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    private int cellSize(int innerWidth) {
        return Math.max(0, (innerWidth - (COLUMNS - 1) * spacing) / COLUMNS);
    }
}

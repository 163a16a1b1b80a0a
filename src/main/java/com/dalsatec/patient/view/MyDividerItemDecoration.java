/*
 * Reserves space after every item but the last in getItemOffsets and paints the divider into that
 * space in onDraw, beneath the items. Both go through isLast, so the last adapter item, and any
 * child without an adapter position, gets neither space nor a line. VERTICAL puts a divider of the
 * drawable's intrinsic height below each row; HORIZONTAL puts one of its intrinsic width to the
 * right of each column. With no drawable, nothing is drawn and no space is taken.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows (or columns) of a linear list, like DividerItemDecoration but with no
 * divider after the last item. The divider is the theme's listDivider until setDrawable.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;
    /**
     * One Rect reused for the bounds of every child on each draw.
     */
    private final Rect bounds = new Rect();

    public MyDividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no listDivider; the decoration then adds no space until
        // setDrawable.
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only the two RecyclerView orientation values are accepted; anything else throws.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // Its intrinsic height or width becomes the gap reserved after each item.
        divider = drawable;
    }

    public Drawable getDrawable() {
        return divider;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Last means position at least itemCount - 1: with 5 items, position 4. NO_POSITION and a
        // missing adapter also count as last, so such children get no divider.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager or drawable there is nothing to measure against or paint.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        // When the list clips to its padding, lines span only the padded width and are clipped to
        // the padded area, so they stay out of the padding while scrolling.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The line ends at the bottom of the decorated bounds, which include the offset from
            // getItemOffsets, and follows translationY so it moves with item animations: bottom
            // 300 and intrinsic height 2 paint from 298 to 300.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        // Undoes the clip so later drawing on the canvas is not limited to the padded area.
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm == null) break;
            lm.getDecoratedBoundsWithMargins(child, bounds);
            // Same placement along x: right 200 and intrinsic width 2 paint from 198 to 200,
            // shifted by translationX.
            int right = bounds.right + Math.round(child.getTranslationX());
            int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            // Offsets are set to zero explicitly for the last item, so it has no trailing gap.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == VERTICAL) {
            // Only the bottom (VERTICAL) or right (HORIZONTAL) edge is given space, matching where
            // onDraw paints.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

/*
 * Measures and places children with one shared wrapping rule, so onMeasure and onLayout must stay
 * in step or children would overlap or be clipped. onMeasure sums line widths and heights to
 * report a size, and onLayout walks the children again, placing each at a running x and y. Both
 * passes skip GONE children and add horizontalSpacing only between children on the same line. The
 * layout-param overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit,
 * like tags in a text. Child margins are respected; horizontalSpacing and verticalSpacing (6dp by
 * default) separate neighbours and lines.
 */
public class XFlowLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;

    public XFlowLayout(Context context) {
        this(context, null);
    }

    public XFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp in pixels, rounded, so at a display density of 2.0 both gaps are 12px.
        int gap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        horizontalSpacing = gap;
        verticalSpacing = gap;
    }

    public void setSpacing(int horizontalPx, int verticalPx) {
        horizontalSpacing = horizontalPx;
        verticalSpacing = verticalPx;
        // Both passes read the spacing fields, so a new measure and layout pass is needed for the
        // gaps to take effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width nothing can exceed the limit, so all children stay on one
        // line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        boolean lineHasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The used width is 0, so a child may take the full parent width and then sits alone
            // on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child on a line is never wrapped, even if it is wider than maxLineWidth.
            // With maxLineWidth 100, lineWidth 60, spacing 12 and a 30-wide child, needed is 102,
            // so the child starts a new line.
            int needed = lineHasChild ? lineWidth + horizontalSpacing + childWidth : childWidth;
            if (lineHasChild && needed > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // Vertical spacing is added only on a line break, so the last line, added after
                // the loop, gets none.
                usedHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            lineHasChild = true;
        }
        if (lineHasChild) {
            usedWidth = Math.max(usedWidth, lineWidth);
            usedHeight += lineHeight;
        }
        // resolveSize keeps the content size under AT_MOST up to the spec size, and uses the spec
        // size under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this view, so the bound is computed from the width r -
        // l, not from r.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineHasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int startX = lineHasChild ? x + horizontalSpacing : x;
            // Because x starts at paddingLeft, this matches the onMeasure test: paddingLeft +
            // lineWidth + spacing + childWidth > width - paddingRight.
            if (lineHasChild && startX + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
                startX = x;
            }
            // Margins offset the child inside its slot, while x advances by the slot width
            // including margins.
            int left = startX + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x = startX + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineHasChild = true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Params without margins are copied with zero margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false here makes ViewGroup convert a child's params through
        // generateLayoutParams(LayoutParams) when it is added.
        return p instanceof MarginLayoutParams;
    }
}

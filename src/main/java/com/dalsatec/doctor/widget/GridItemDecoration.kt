/*
 * Item decoration for a grid that splits the column spacing between neighbouring items and puts
 * row spacing above every row after the first.
 */
package com.dalsatec.doctor.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager 横,竖间距，边距的设置
 */
@Deprecated("未使用")
class GridItemDecoration : RecyclerView.ItemDecoration() {
    //有多少列
    var mSpanCount = 0
    var mColumnSpacing = 0
    var mRowSpacing = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter position decides the column, which assumes items fill the grid row by row
        // with one span each; mSpanCount must be above zero because it is a divisor.
        val index =
            parent.getChildAdapterPosition(view)
        //因为view是由parent布局，他们之间有位置关系……
        val columnIndex =
            index % mSpanCount
        // 左右边距
        outRect.left =
            mColumnSpacing * columnIndex / mSpanCount
        outRect.right =
            mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount
        // 顶边
        if (index >= mSpanCount) {
            outRect.top = mRowSpacing
        }

    }
}

/*
 * Item decoration for a grid of fixed-width items. It spreads the parent's leftover width between
 * the columns, gives the outer edges a 4dp inset for elevation shadows, and adds row spacing plus
 * a fixed 5dp bottom inset. Every offset is recomputed for each item from the parent's current
 * width.
 */
package com.dalsatec.doctor.widget

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsatec.util.extension.dpToPx

@Deprecated("未使用")
class GridSpaceItemDecoration(private val columnCount: Int, private val itemWidth: Int, private val rowSpacing: Int) : RecyclerView.ItemDecoration() {

    private val spaceForElevationDP = 4f
    private val TAG = "GridSpaceItemDecoration"

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spaceForElevation = parent.context.dpToPx(spaceForElevationDP).toInt()
        // This is half of each inner gap. For a parent 1000 wide with three items 300 wide, (1000
        // - 900) / 2 / 2 = 25, so neighbours sit 50 apart. columnCount must be at least 2.
        val columnSpace = (parent.width - (itemWidth * columnCount)) / (columnCount - 1) / 2

        val position = parent.getChildAdapterPosition(view)
        val columnIndex = position % columnCount
        // The first and last columns use the elevation inset on their outer side instead of
        // columnSpace.
        outRect.left = if (columnIndex == 0) 0 + spaceForElevation else columnSpace
        outRect.right = if ((columnIndex == columnCount - 1)) 0 + spaceForElevation else columnSpace
        // Logs the computed offsets for every item at error level on each layout pass.
        Log.e(TAG, "position:$position    columnIndex: $columnIndex    left,right ->${outRect.left},${outRect.right}    View width----> ${view.width}    Parent width----> ${parent.width}    columnSpace -----> $columnSpace")

        // The first row gets only the elevation inset on top; later rows also get rowSpacing.
        if (position >= columnCount) {
            outRect.top = rowSpacing + spaceForElevation
        } else {
            outRect.top = spaceForElevation
        }
        outRect.bottom = parent.context.dpToPx(5F).toInt()
    }
}

/*
 * Item decoration for a horizontal list. Every item gets the elevation inset on its top, bottom
 * and right sides. The gap before an item is space, except for the first item, which gets only the
 * elevation inset.
 */
package com.dalsatec.doctor.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsatec.util.extension.dpToPx

@Deprecated("未使用")
class HorizontalSpaceItemDecoration(private val space: Int, private val elevation: Int = 2) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both constructor values are in dp and are converted to pixels on every call.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = parent.context.dpToPx(space).toInt()
        } else {
            outRect.left = parent.context.dpToPx(elevation).toInt()
        }

        outRect.top = parent.context.dpToPx(elevation).toInt()
        outRect.bottom = parent.context.dpToPx(elevation).toInt()
        outRect.right = parent.context.dpToPx(elevation).toInt()
    }
}

/*
 * A bottom sheet dialog that sizes its sheet container to the given pixel height and opens it
 * expanded each time the dialog starts.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose sheet is always [height] pixels tall and opens fully expanded.
 */
class FixedHeightBottomSheetDialog(context: Context, theme: Int, private val height: Int) :
    BottomSheetDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        // If the layout has no design_bottom_sheet view, the sheet keeps its default size and
        // state.
        val sheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // The qualified this@ is needed because inside apply a bare height would be
        // LayoutParams.height.
        sheet.layoutParams = sheet.layoutParams.apply { this.height = this@FixedHeightBottomSheetDialog.height }
        BottomSheetBehavior.from(sheet).apply {
            // Peek height equals full height, so the collapsed state shows the whole sheet.
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

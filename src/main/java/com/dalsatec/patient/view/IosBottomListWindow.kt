/*
 * Collects options and an optional cancel text through chained calls, then builds the whole sheet
 * in code when show runs, so options added after show appear only in a later show. The content is
 * hosted by a plain Dialog whose window is made transparent, full width and pinned to the bottom,
 * with the input-method slide animation. The last shown dialog is kept for dismiss.
 */
package com.dalsatec.patient.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * iOS-style action sheet at the bottom of the screen: a rounded group of options and, below it, a
 * separate cancel button. Built with chained calls, e.g.
 * `IosBottomListWindow(activity).setItem("相机", color) { … }.setCancelButton("取消").show()`.
 * Tapping an option closes the sheet, then runs its action; cancel or a tap outside only closes.
 */
class IosBottomListWindow(private val activity: Activity) {

    private class Item(val text: String, val color: Int, val action: () -> Unit)

    private val items = mutableListOf<Item>()
    private var cancelText: String? = null
    private var dialog: Dialog? = null

    /** Adds an option with its text color (a color value, not a resource id) and action. */
    fun setItem(text: String, color: Int, action: () -> Unit): IosBottomListWindow {
        items.add(Item(text, color, action))
        return this
    }

    /** Shows a cancel button with this text under the options. */
    fun setCancelButton(text: String): IosBottomListWindow {
        cancelText = text
        return this
    }

    fun show(): IosBottomListWindow {
        // Nothing is shown for a finishing or destroyed activity, since adding a dialog window
        // there fails; the builder is still returned for chaining.
        if (activity.isFinishing || activity.isDestroyed) return this
        val sheet = Dialog(activity)
        // Dialog requires features to be requested before setContentView, or it throws.
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE)
        sheet.setContentView(buildContent(sheet))
        sheet.setCanceledOnTouchOutside(true)
        sheet.window?.apply {
            // Removes the default dialog frame, so only the white rounded cards and the 10dp
            // margins around them are visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(android.R.style.Animation_InputMethod)
        }
        // Kept so dismiss can close it; before the first show, dismiss does nothing.
        dialog = sheet
        sheet.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun buildContent(sheet: Dialog): View {
        val margin = dp(10)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(margin, 0, margin, margin)
        }
        val group = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = rounded()
        }
        items.forEachIndexed { index, item ->
            if (index > 0) {
                // A 1px line, not 1dp, added before each option after the first, so the group has
                // lines only between options.
                group.addView(View(activity).apply { setBackgroundColor(0xFFE5E5E5.toInt()) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            group.addView(row(item.text, item.color, false) {
                // The sheet is dismissed before the action runs, so an action that opens another
                // dialog or screen does not leave the sheet showing above it.
                sheet.dismiss()
                item.action()
            })
        }
        // With no options the group is skipped and only the cancel button (if any) shows.
        if (items.isNotEmpty()) root.addView(group)
        cancelText?.let { text ->
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = margin
            // The cancel row gets its own rounded card, a 10dp gap above it, and bold dark text.
            root.addView(row(text, 0xFF1F2635.toInt(), true) { sheet.dismiss() }.apply { background = rounded() }, params)
        }
        return root
    }

    private fun row(text: String, color: Int, bold: Boolean, onClick: () -> Unit): TextView =
        TextView(activity).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            if (bold) paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            minHeight = dp(56)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setOnClickListener { onClick() }
        }

    private fun rounded() = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = dp(12).toFloat()
    }

    /**
     * Truncates toward zero: at density 2.75, dp(10) is 27.5 and gives 27px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()
}

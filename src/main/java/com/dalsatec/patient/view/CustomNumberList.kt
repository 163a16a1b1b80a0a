/*
 * Compound view that turns a text into one CustomNumber child per digit of its first digit run.
 * setNumberList clears the old children, extracts the digits, then adds a view for each; for
 * "every 135 days" it adds views showing 1, 3 and 5.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.CustomNumberListViewBinding

class CustomNumberList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs
) {
    private val binging: CustomNumberListViewBinding =
        CustomNumberListViewBinding.bind(View.inflate(context, R.layout.custom_number_list_view, this))

    fun setNumberList(days: String) {
        try {
            binging.root.removeAllViews()
            val numbers = extractNumbers(days)?.map { it.toInt() }
            numbers?.forEach { num ->
                val customNum = CustomNumber(context)
                customNum.setNumber(num)
                binging.root.addView(customNum)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Splits the first run of digits into its single digits
    private fun extractNumbers(text: String): List<Int> {
        return matchNumber(text).toList().map { it.digitToInt() }.toList()
    }

    private fun matchNumber(str: String): String {
        // Throws NoSuchElementException when the text has no digits; setNumberList catches it
        // after clearing, leaving no children.
        return Regex("(\\d+)").findAll(str).first().value
    }
}

/*
 * Compound view that inflates its own layout and shows a single integer as text; CustomNumberList
 * creates one of these per digit.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.CustomNumberViewBinding

class CustomNumber @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs
) {
    private val binging: CustomNumberViewBinding =
        CustomNumberViewBinding.bind(View.inflate(context, R.layout.custom_number_view, this))

    /**
     * Formats with toString only, so 7 shows as "7" and -3 as "-3".
     */
    fun setNumber(number: Int) {
        binging.tvNumber.text = number.toString()
    }
}

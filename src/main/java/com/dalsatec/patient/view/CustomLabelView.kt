/*
 * Compound view that inflates its own layout into itself and shows one text label. The label comes
 * from the first attribute of CustomLabelViewStyle when built from XML, and setLabel can replace
 * it at runtime; both paths write the same TextView.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.CustomLabelViewBinding

class CustomLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs
) {
    private var label = ""
    private val binging: CustomLabelViewBinding =
        CustomLabelViewBinding.bind(View.inflate(context, R.layout.custom_label_view, this))

    init {
        attrs?.apply {
            val typedArray = context.obtainStyledAttributes(
                this, R.styleable.CustomLabelViewStyle
            )
            // A missing attribute yields an empty label rather than null.
            label = typedArray.getString(0) ?: ""
            typedArray.recycle()
            binging.tvAllDairy.text = label
        }
    }

    fun setLabel(label: String) {
        this.label = label
        binging.tvAllDairy.text = label
    }
}

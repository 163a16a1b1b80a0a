package com.dalsatec.doctor.widget

import android.content.Context
import android.util.AttributeSet
import com.dalsatec.patient.view.XFlowLayout

/**
 * The wrapping row layout of the column chooser (fragment_label_selection_bottom_dialog): lays its
 * children out left to right and starts a new line when the next one does not fit.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : XFlowLayout(context, attrs, defStyleAttr)

package com.dalsatec.patient.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The global "loading" box shown by DialogManager: a spinner with a short text on a dark rounded
 * square in the middle of the activity, over an undimmed background. It belongs to the activity
 * it was created for (ownerActivity).
 */
class LoadingDialog @JvmOverloads constructor(
    activity: Activity,
    message: CharSequence = "加载中..."
) : Dialog(activity) {

    private val messageView: TextView

    /**
     * The activity the dialog belongs to, as a read-write property (Dialog's own pair of accessors
     * differs in nullability, so Kotlin would only see a read-only one). Setting null is ignored.
     */
    var ownerActivity: Activity?
        @JvmName("ownerActivityOrNull") get() = getOwnerActivity()
        @JvmName("changeOwnerActivity") set(value) {
            if (value != null) setOwnerActivity(value)
        }

    init {
        setOwnerActivity(activity)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val padding = dp(20f)
        val box = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            minimumWidth = dp(110f)
            minimumHeight = dp(110f)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = dp(10f).toFloat()
            }
        }
        box.addView(ProgressBar(activity).apply { isIndeterminate = true }, LinearLayout.LayoutParams(dp(40f), dp(40f)))
        messageView = TextView(activity).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            text = message
        }
        box.addView(messageView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(10f) })

        setContentView(box)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
            setGravity(Gravity.CENTER)
        }
    }

    /** Changes the text under the spinner. */
    fun setMessage(message: CharSequence) {
        messageView.text = message
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}

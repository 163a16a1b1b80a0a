/*
 * Shows toasts through one ToastUtils instance shared by every call, which reapplies mode, gravity
 * and duration each time.
 */
package com.dalsatec.patient.util

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object MyToast {
    private val toastMake: ToastUtils = ToastUtils.make()

    /**
     * Toast自定义.
     */
    fun showToast(
        msg: String,
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0,
        isLong: Boolean = false,
        isDark: Boolean = true
    ) {
        if (msg.isEmpty()) return

        toastMake.setMode(if (isDark) "dark" else "light")
        toastMake.setGravity(gravity, xOffset, yOffset)
        toastMake.setDurationIsLong(isLong)
        toastMake.show(msg)
    }

    /**
     * Null messages are dropped, and any other message goes to showToast with all defaults.
     */
    fun showToast4j(msg: String?) {
        msg?.let {
            MyToast.showToast(it)
        }
    }
}

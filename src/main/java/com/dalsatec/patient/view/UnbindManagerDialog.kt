/*
 * Centered popup that confirms unbinding the account manager. Confirm runs the caller's callback
 * and then closes the popup; cancel only closes it.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 客户经理解绑弹窗
 */
class UnbindManagerDialog(context: Context, val callback: UnbindInterface) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.button_confirm).setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            callback.confirm()
            dismiss()
        }
        findViewById<TextView>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unbind_manager
    }
}

/*
 * Centered popup that asks the user to complete their profile. Cancel only closes it. Confirm
 * looks up the Flutter route "/fillFileInfoPage", opens it if one is found, then closes the popup.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * description: 通用样式的窗口(废弃,改成 PatientImproveDialogActivity)
 */
@Deprecated("废弃,改成 PatientImproveDialogActivity")
class PatientCustomDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_improve_info

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.ok).setOnClickListener {
            // If the route lookup returns null, nothing opens, but the dialog still dismisses
            // below.
            MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")
                ?.let {
                    MyFlutterBoostRouter.openOptions(it, null)
                }
            dismiss()
        }
    }
}

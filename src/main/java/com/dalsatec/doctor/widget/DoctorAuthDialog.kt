/*
 * Center popup that asks the doctor to complete authentication. The auth button opens the Flutter
 * page for choosing an auth type through MyFlutterBoostRouter and then closes the popup; the skip
 * text only closes it.
 */
package com.dalsatec.doctor.widget

import android.content.Context

import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import android.widget.TextView

class DoctorAuthDialog(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<QMUIRoundButton>(R.id.button_auth).setOnClickListener {
            MyFlutterBoostRouter.openOptions("doctor/doctor_auth_choose_page")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doctor_auth
    }
}

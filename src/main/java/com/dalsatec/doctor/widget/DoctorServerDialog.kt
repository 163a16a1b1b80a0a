/*
 * Center popup tied to one patient. The send button opens an AddFreeDialog as a new XPopup and
 * closes this one; cancel only closes it.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.widget.TextView

import com.dalsatec.doctor.im.AddFreeDialog
import com.dalsatec.patient.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DoctorServerDialog(context: Context, private val patientId: Int) :
    CenterPopupView(context){
    override fun onCreate() {
        super.onCreate()
        // Opens the AddFreeDialog for this patient
        findViewById<TextView>(R.id.button_send).setOnClickListener {
            XPopup.Builder(context).asCustom(AddFreeDialog(context,patientId)).show()
            // The new popup is shown before this one is dismissed, and patientId reaches it only
            // through its constructor.
            dismiss()
        }

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doctor_server
    }
}

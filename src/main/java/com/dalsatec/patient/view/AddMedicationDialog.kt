/*
 * Bottom popup with add, restart and cancel actions. Add reports 0 and restart reports 1 to the
 * callback before dismissing; cancel dismisses without calling it.
 */
package com.dalsatec.patient.view

import android.content.Context
import android.widget.TextView
import com.dalsatec.patient.R
import com.lxj.xpopup.core.BottomPopupView

class AddMedicationDialog(context: Context, private val callback: (Int) -> Unit) :
    BottomPopupView(context) {

    private lateinit var tvAdd: TextView
    private lateinit var tvRestart: TextView
    private lateinit var tvCancel: TextView

    /**
     * Binds the lateinit views from the layout given by getImplLayoutId; touching them before this
     * runs throws.
     */
    override fun onCreate() {
        super.onCreate()
        tvAdd = findViewById(R.id.tv_add)
        tvRestart = findViewById(R.id.tv_restart)
        tvCancel = findViewById(R.id.tv_cancel)
        tvAdd.setOnClickListener {
            callback(0)
            dismiss()
        }
        tvRestart.setOnClickListener {
            callback(1)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_medication
    }

}

/*
 * Centered popup that shows how many free consultations remain and asks the user to confirm or
 * cancel. Confirming runs the caller's ButtonOkCallback before the popup closes.
 */
package com.dalsatec.patient.view

import android.content.Context
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.DialogPatientFreeOrderBinding
import com.lxj.xpopup.core.CenterPopupView

class PatientFreeOrderDialog(
    context: Context,
    private val count: Int,
    private val callback: ButtonOkCallback
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_patient_free_order
    }

    /**
     * Set only in onCreate, so reading it any earlier throws because it is lateinit.
     */
    lateinit var binding: DialogPatientFreeOrderBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogPatientFreeOrderBinding.bind(popupImplView)
        // For count 3 the title reads 剩余可免费咨询次数：3次.
        binding.tvTitle.text = "剩余可免费咨询次数：${count}次"
        binding.buttonSend.setOnClickListener {
            // The callback runs before dismiss, so it fires while the popup is still showing.
            callback.buttonOkCallback()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}

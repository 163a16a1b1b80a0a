/*
 * Shows a confirmation screen after a patient has been added, and offers to go on to tag
 * selection. The companion start packs the id and name as extras, and initView reads them back
 * with the same keys to fill the text. Add opens ChooseTagActivity with the id; both buttons close
 * this screen.
 */
package com.dalsatec.doctor.widget

import android.content.Context
import android.content.Intent
import com.dalsatec.doctor.im.ChooseTagActivity
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.DialogPatientCheckInBinding

class PatientCheckInDialogActivity : BaseBindingActivity<DialogPatientCheckInBinding>() {
    private var patientId = ""
    private var patientName = ""

    override fun getViewBinding(): DialogPatientCheckInBinding {
        return DialogPatientCheckInBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // If an extra is missing, it becomes the text "null" here, because toString is called on a
        // nullable String.
        patientId = intent.getStringExtra(KEY_PATIENT_ID).toString()
        patientName = intent.getStringExtra(KEY_PATIENT_NAME).toString()
        binding.tvTitle.text = "已成功添加$patientName"
        binding.tvContent.text = "患者${patientName}报到成功，为便于后续管理，建议为患者设置标签"
        binding.buttonAdd.setOnClickListener {
            // Calling finish right after starting the tag screen keeps this screen out of the back
            // stack.
            startActivity(Intent(this, ChooseTagActivity::class.java).putExtra("patientId", patientId))
            finish()
        }
        binding.tvSkip.setOnClickListener {
            finish()
        }
    }

    companion object {
        const val TAG = "PatientCheckInDialogActivity"
        const val KEY_PATIENT_ID = "patientId"
        const val KEY_PATIENT_NAME = "patientName"
        fun start(context: Context, patientId: String, patientName: String) {
            val intent = Intent(context, PatientCheckInDialogActivity::class.java)
            intent.putExtra(KEY_PATIENT_ID, patientId)
            intent.putExtra(KEY_PATIENT_NAME, patientName)
            // This flag lets a context that is not an Activity start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}

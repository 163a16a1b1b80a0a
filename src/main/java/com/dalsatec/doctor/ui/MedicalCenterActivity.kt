/*
 * Medical center screen that inflates its layout through view binding, makes the status bar
 * transparent in light mode, and finishes itself when the back icon is tapped.
 */
package com.dalsatec.doctor.ui

import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityMedicalCenterBinding
import com.dalsatec.patient.util.StatusBarUtil

class MedicalCenterActivity : BaseBindingActivity<ActivityMedicalCenterBinding>() {
    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)

        binding.ivBack.setOnClickListener { finish() }
    }

    override fun getViewBinding(): ActivityMedicalCenterBinding =
        ActivityMedicalCenterBinding.inflate(layoutInflater)
}

/*
 * Hosts the report folder screen, making the status bar transparent with light-mode icons and
 * closing the screen when the back button is tapped.
 */
package com.dalsatec.patient.ui.plan

import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityReportFileBinding
import com.dalsatec.patient.util.StatusBarUtil

class ReportFolderActivity : BaseBindingActivity<ActivityReportFileBinding>() {
    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getViewBinding(): ActivityReportFileBinding {
        return ActivityReportFileBinding.inflate(layoutInflater)
    }
}

/*
 * Shows a static screen: initView makes the status bar transparent, switches it to light mode, and
 * wires the back button to finish the activity, with the layout inflated through view binding.
 */
package com.dalsatec.patient.ui.health

import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityHealthyLifeBinding
import com.dalsatec.patient.util.StatusBarUtil

class HealthyLifeActivity: BaseBindingActivity<ActivityHealthyLifeBinding>() {
	override fun initView() {
		StatusBarUtil.transparencyBar(this)
		StatusBarUtil.StatusBarLightMode(this)
		
		binding.ivBack.setOnClickListener { finish() }
	
	}
	
	override fun getViewBinding(): ActivityHealthyLifeBinding {
		return ActivityHealthyLifeBinding.inflate(layoutInflater)
	}
	
}

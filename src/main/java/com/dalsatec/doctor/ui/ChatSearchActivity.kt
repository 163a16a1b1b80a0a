/*
 * Chat search screen that inflates its layout through view binding and, during setup, makes the
 * status bar transparent in light mode; it has no other behavior.
 */
package com.dalsatec.doctor.ui

import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityChatSearchBinding
import com.dalsatec.patient.util.StatusBarUtil

class ChatSearchActivity : BaseBindingActivity<ActivityChatSearchBinding>() {
    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun getViewBinding(): ActivityChatSearchBinding {
        return ActivityChatSearchBinding.inflate(layoutInflater)
    }
}

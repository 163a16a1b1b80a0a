/*
 * Shows interest tags as toggleable views and lets the user confirm the chosen tags or skip.
 * SelectTagViewModel supplies the tag list and the selected count. Each tag click updates the view
 * model, and the count observer enables or disables the confirm button. Both confirm and skip call
 * selectedFinish, with false and true, and on a true result push-login the user and open the main
 * screen.
 */
package com.dalsatec.patient.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.bean.InterestTag
import com.dalsatec.patient.databinding.ActivitySelectTagBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.view.FlowTagView
import com.dalsatec.patient.viewModel.SelectTagViewModel
import com.dalsatec.util.push.PushHelper

class SelectTagActivity : BaseBindingActivity<ActivitySelectTagBinding>() {

    private val viewModel: SelectTagViewModel by lazy { ViewModelProvider(this)[SelectTagViewModel::class.java] }

    override fun initView() {
        viewModel.selectedTagCount.observe(this) {
            // Any value other than zero, including null, enables the button and puts the value in
            // its label.
            if (it == null || it != 0) {
                binding.buttonOk.isClickable = true
                binding.buttonOk.text = "选择完毕（$it）"
            } else {
                binding.buttonOk.isClickable = false
                binding.buttonOk.text = "选择完毕"
            }
        }

        viewModel.getUserTagListUrl().observe(this) {
            // Old tag views are cleared first so a new emission does not add duplicates.
            binding.chipGroup.removeAllViews()
            it.forEach { tag ->
                binding.chipGroup.addView(createTagView(tag))
            }
        }

        binding.buttonOk.setOnClickListener {
            viewModel.selectedFinish(false).observe(this) {
                if (it) {
                    enterMain()
                }
            }
        }

        binding.tvSkip.setOnClickListener {
            viewModel.selectedFinish(true).observe(this) {
                if (it) {
                    enterMain()
                }
            }
        }
    }

    private fun createTagView(tag: InterestTag): FlowTagView {
        val v = FlowTagView(this)
        v.setContentView(tag.tagLabel, tag.selected)
        v.setOnClickListener {
            // The toggle runs first, so v.selected passed below is the new state.
            v.changeSelected()
            viewModel.selectedTag(tag.id, v.selected)
        }
        return v
    }

    internal fun enterMain() {
        // Unlike the disease screen, this always push-logs in and opens the main screen before
        // finishing.
        PushHelper.loginPushAlias(this, AccountManager.getInstance().getUserId())
        //跳转首页
        val intent = Intent()
        if (UserTypeUtil.isPatientApp())
            intent.setAction("com.dalsatec.patient.main")
        else
            intent.setAction("com.dalsatec.doctor.main")
        startActivity(intent)
        finish()
    }

    override fun getViewBinding(): ActivitySelectTagBinding {
        return ActivitySelectTagBinding.inflate(layoutInflater)
    }

    /**
     * Left empty so the back button cannot leave this screen.
     */
    override fun onBackPressed() {
        //拦截返回键
    }

}

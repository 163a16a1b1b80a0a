package com.dalsatec.doctor.widget

import android.content.Context
import com.dalsatec.patient.R
import com.dalsatec.patient.databinding.DialogTipsBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Shows a text in full (e.g. a body tag that its row cut off); tv_know closes it.
 */
class TipsDialog(context: Context, private val content: String?) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTipsBinding.bind(popupImplView)
        binding.tvName.text = content
        binding.tvKnow.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips
    }
}

/*
 * A centered popup that shows the taboo and attention text of one drug plan entry and closes when
 * ok is tapped.
 */
package com.dalsatec.patient.view

import android.content.Context
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.databinding.DialogTabooBinding
import com.lxj.xpopup.core.CenterPopupView

class TabooDialog(context: Context, private val bean: DrugPlanBean.HourVOS.Vo) :
    CenterPopupView(context) {
    private lateinit var binding: DialogTabooBinding
    override fun onCreate() {
        super.onCreate()
        binding = DialogTabooBinding.bind(popupImplView)
        binding.ok.setOnClickListener {
            dismiss()
        }
        // Both texts are set once, at creation, from the bean given to the constructor. Later
        // changes to that bean do not reach the popup.
        binding.tvDrugTaboo.text = bean.taboo
        binding.tvDrugAttention.text = bean.attention
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_taboo
    }

}

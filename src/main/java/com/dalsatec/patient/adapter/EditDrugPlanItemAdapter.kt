/*
 * Binds each drug entry of a dose time for editing with its name, its dose joined to its unit and
 * a status mark. The mark's text colour and icon follow the adapter-wide status flag, not anything
 * on the entry, so every row shows the same state. Taps go to the callback with the entry id as
 * Long and the row position.
 */
package com.dalsatec.patient.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.util.extension.toColor

/**
 * 编辑用药计划
 */
class EditDrugPlanItemAdapter(
    private val status: Boolean,
    private val callback: (planId: Long, position: Int, isChecked: Boolean) -> Unit
) :
    BaseQuickAdapter<DrugPlanBean.HourVOS.Vo, BaseViewHolder>(R.layout.item_drug_plan_edit, null) {

    override fun convert(holder: BaseViewHolder, bean: DrugPlanBean.HourVOS.Vo) {
        holder.run {
            setText(R.id.tv_drug_name, bean.drugName)
            setText(R.id.tv_drug_unit, "${bean.drugDose}${bean.doseUnit}")
            val tvIsDrug = holder.getView<TextView>(R.id.tv_is_drug1)
            // true gives color_05B68C text with ic_check_size_16, and false gives color_9094A6
            // with ic_check_size_16_grey.
            if (status) tvIsDrug
                .setTextColor(toColor(R.color.color_05B68C, tvIsDrug.context)) else tvIsDrug
                .setTextColor(toColor(R.color.color_9094A6, tvIsDrug.context))
            if (status) holder.getView<ImageView>(R.id.iv_is_drug1)
                .setImageResource(R.mipmap.ic_check_size_16) else holder.getView<ImageView>(
                R.id.iv_is_drug1
            ).setImageResource(R.mipmap.ic_check_size_16_grey)
            // adapterPosition is read when the tap happens, not at bind time, so it reflects later
            // moves. The flag is false for the check area and true for the mark image.
            holder.getView<LinearLayout>(R.id.layout_check1).setOnClickListener {
                callback.invoke(bean.id.toLong(), holder.adapterPosition, false)
            }
            holder.getView<ImageView>(R.id.img_mark).setOnClickListener {
                callback.invoke(bean.id.toLong(), holder.adapterPosition, true)
            }
        }
    }

}

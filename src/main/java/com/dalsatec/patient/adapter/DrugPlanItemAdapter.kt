/*
 * Lists one row per dose time of a drug plan, labelled by its 1-based order. An indicator shows
 * only on the row whose position equals selectedIndex, and update() moves that selection and
 * redraws every row.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DrugPlanBean

/**
 * 用药计划摘要
 */
class DrugPlanItemAdapter(var selectedIndex: Int = 0) :
    BaseQuickAdapter<DrugPlanBean.HourVOS, BaseViewHolder>(
        R.layout.item_drug_plan,
        null
    ) {

    fun update(index: Int) {
        this.selectedIndex = index
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: DrugPlanBean.HourVOS) {
        holder.run {
            val index = holder.adapterPosition

            // Position 0 is labelled 第1次 and position 2 is labelled 第3次.
            setText(R.id.tvCount, "第${index + 1}次")
            setText(R.id.tvTime, bean.time)
            setVisible(R.id.custom_indicator, index == selectedIndex)
        }
    }

}

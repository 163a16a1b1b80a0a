/*
 * Shows each ToolFunction's name and an icon given as a drawable resource id, reusing
 * item_doctor_my_function; starts empty until items are supplied.
 */
package com.dalsatec.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.doctor.bean.ToolFunction
import com.dalsatec.patient.R

class ToolFunctionAdapter :
    BaseQuickAdapter<ToolFunction, BaseViewHolder>(R.layout.item_doctor_my_function) {
    override fun convert(holder: BaseViewHolder, item: ToolFunction) {
        holder.setImageResource(R.id.iv_team, item.icon)
        holder.setText(R.id.tv_team, item.name)
    }
}

/*
 * Binds each PatientHomeFunction into the menu function item layout. The name is set as the title,
 * and icon is treated as an image resource id and set on the logoUrl view.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.PatientHomeFunction

/**
 * 患者端更多功能列表适配器
 */
class PatientMenuFunctionAdapter(data: MutableList<PatientHomeFunction>)
    : BaseQuickAdapter<PatientHomeFunction, BaseViewHolder>(R.layout.item_patient_menu_function,data) {

    override fun convert(holder: BaseViewHolder, item: PatientHomeFunction) {
        holder.setText(R.id.tv_title, item.name)
        holder.setImageResource(R.id.logoUrl, item.icon)
    }
}

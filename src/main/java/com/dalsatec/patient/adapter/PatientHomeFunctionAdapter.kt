/*
 * Binds each PatientHomeFunction into the home function item layout. Its name becomes the title,
 * and its icon is set as a drawable resource id on the logoUrl view.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.PatientHomeFunction

/**
 * 患者端功能列表适配器
 */
class PatientHomeFunctionAdapter(data: MutableList<PatientHomeFunction>)
    : BaseQuickAdapter<PatientHomeFunction, BaseViewHolder>(R.layout.item_patient_home_function,data) {

    override fun convert(holder: BaseViewHolder, item: PatientHomeFunction) {
        holder.setText(R.id.tv_title, item.name)
        holder.setImageResource(R.id.logoUrl, item.icon)
    }
}

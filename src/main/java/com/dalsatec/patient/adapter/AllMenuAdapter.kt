/*
 * Binds each PatientHomeFunction to an item_all_menu row, putting its name in the title view and
 * its icon in the logo view.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.PatientHomeFunction

class AllMenuAdapter(data: MutableList<PatientHomeFunction>) :
    BaseQuickAdapter<PatientHomeFunction, BaseViewHolder>(R.layout.item_all_menu, data) {
    override fun convert(holder: BaseViewHolder, item: PatientHomeFunction) {
        holder.setText(R.id.tv_title,item.name)
        // The icon is passed to setImageResource, so it must be a local drawable resource id
        // rather than a URL.
        holder.setImageResource(R.id.logoUrl,item.icon)
    }
}

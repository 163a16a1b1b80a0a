/*
 * Renders each CommonFunction as an item_doctor_menu_function row, with name in tv_team and icon
 * handed with the adapter's context to ImageLoaderUtils for iv_team; the list is cast, not copied.
 */
package com.dalsatec.doctor.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.patient.R
import com.dalsatec.patient.util.ImageLoaderUtils

class DoctorMenuFunctionAdapter(dataList: List<CommonFunction>) :
    BaseQuickAdapter<CommonFunction, BaseViewHolder>(
        R.layout.item_doctor_menu_function,
        dataList as MutableList<CommonFunction>
    ) {
    override fun convert(holder: BaseViewHolder, item: CommonFunction) {
        holder.setText(R.id.tv_team, item.name)
        ImageLoaderUtils.loadImage(context, item.icon, holder.getView<ImageView>(R.id.iv_team))
    }
}

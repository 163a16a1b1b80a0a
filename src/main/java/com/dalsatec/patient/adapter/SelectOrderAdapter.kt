/*
 * Shows consultation orders in the shared diagnose item layout, using its button as a status
 * label. An order with leftTimes above 0 reads 咨询中 in color_05B68C, otherwise 已完成 in color_9094A6.
 * A userRoleVO of 2 shows school, speciality and the fixed title 研究助理. Any other value shows
 * hospital, department and doctor title.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.SelectOrderItem
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.extension.trimT
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class SelectOrderAdapter: BaseQuickAdapter<SelectOrderItem, BaseViewHolder>(R.layout.item_diagnose_recycle) {


    override fun convert(holder: BaseViewHolder, item: SelectOrderItem) {
        // The avatar is loaded only when avatarUrl is non-null.
        item.avatarUrl?.let {
            ImageLoaderUtils.loadImage(context,it,holder.getView(R.id.img_avatar))
        }
        val view = holder.getView<QMUIRoundButton>(R.id.button)
        view.text =  if (item.leftTimes > 0) {
            "咨询中"
        } else {
            "已完成"
        }
        view.setTextColor(if (item.leftTimes > 0) R.color.color_05B68C.toColor(view.context) else R.color.color_9094A6.toColor(view.context))
        holder.setText(R.id.tv_name,item.doctorName)
            .setText(R.id.textView5, "咨询时间：${item.payTime.trimT()}")
        // This test is == 2, while ScanCodeAdapter tests == 1. A value such as 3 therefore takes
        // the hospital branch here but the school branch there.
        if (item.userRoleVO == 2){
            holder.setText(R.id.tv_subtitle, "${item.schoolName} | ${item.specialityName}")
                .setText(R.id.tv_title, "研究助理")
        }else{
            holder.setText(R.id.tv_subtitle, "${item.hospitalName} | ${item.doctorDepartment}")
                .setText(R.id.tv_title, item.doctorTitle)
        }
    }
}

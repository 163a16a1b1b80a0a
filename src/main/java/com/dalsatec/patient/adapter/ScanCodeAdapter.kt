/*
 * Renders scan-code check-in records in the shared diagnose item layout, with its action button
 * hidden. Text depends on userRoleVO. A value of 1 shows hospital, department and rank name. Any
 * other value shows school and speciality with the fixed title 研究助理.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ScanCodeItem
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.trimT

class ScanCodeAdapter: BaseQuickAdapter<ScanCodeItem, BaseViewHolder>(R.layout.item_diagnose_recycle) {


    override fun convert(holder: BaseViewHolder, item: ScanCodeItem) {
        holder.setVisible(R.id.button,false)
        ImageLoaderUtils.loadImage(context,item.avatarUrl,holder.getView(R.id.img_avatar))
        // Only the non-1 branches turn a null school or speciality name into an empty string; the
        // 1 branch uses hospitalName and departmentName as they are.
        val hospital = if (item.userRoleVO == 1){
            item.hospitalName
        }else{
            item.schoolName ?: ""
        }

        val department = if (item.userRoleVO == 1){
            item.departmentName
        }else{
            item.specialityName?.let{
                it
            } ?: ""
        }
        val status = if (item.userRoleVO == 1){
            item.rankName
        }else{
            "研究助理"
        }
        // The check-in time passes through trimT before being shown after the 报到时间 label.
        holder.setText(R.id.tv_name,item.doctorName)
            .setText(R.id.textView5, "报到时间：${item.scanCodeTime.trimT()}")
            .setText(R.id.tv_title,status)
            .setText(R.id.tv_subtitle,"${hospital} | $department")
    }
}

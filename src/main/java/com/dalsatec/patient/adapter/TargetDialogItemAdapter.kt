package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.GroupTargetBean

/**
 * The targets of one group in the target detail dialog: one row with the target's name (and its
 * unit, when it has one) per target.
 */
class TargetDialogItemAdapter :
    BaseQuickAdapter<GroupTargetBean.PatientHealthTarget, BaseViewHolder>(R.layout.item_target_item_recycle) {

    override fun convert(holder: BaseViewHolder, item: GroupTargetBean.PatientHealthTarget) {
        val unit = item.targetUnit
        holder.setText(R.id.tv_name, if (unit.isNullOrEmpty()) item.targetName else "${item.targetName}（$unit）")
    }
}

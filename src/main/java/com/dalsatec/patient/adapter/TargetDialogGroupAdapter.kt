/*
 * Lists health targets grouped by type: each group row shows its targetType and hosts a nested
 * RecyclerView. On every bind, a new TargetDialogItemAdapter and LinearLayoutManager are created
 * and attached, and the group's patientHealthTargetList is handed to the inner adapter.
 */
package com.dalsatec.patient.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.GroupTargetBean

class TargetDialogGroupAdapter: BaseQuickAdapter<GroupTargetBean,BaseViewHolder>(R.layout.item_target_group_recycle) {
    override fun convert(holder: BaseViewHolder, item: GroupTargetBean) {
        holder.setText(R.id.tv_group,item.targetType)
        val itemAdapter = TargetDialogItemAdapter()
        val layoutManager = LinearLayoutManager(context)
        // The cast requires patientHealthTargetList to be a MutableList at runtime; otherwise it
        // throws ClassCastException.
        itemAdapter.setNewInstance(item.patientHealthTargetList as MutableList<GroupTargetBean.PatientHealthTarget>)
        holder.getView<RecyclerView>(R.id.list_layout).run {
            this.layoutManager = layoutManager
            this.adapter = itemAdapter
        }
    }
}

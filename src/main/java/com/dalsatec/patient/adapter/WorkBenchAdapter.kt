/*
 * Shows each workbench entry as a name and an icon.
 */
package com.dalsatec.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.WorkBenchItem
import com.dalsatec.patient.util.ImageLoaderUtils

class WorkBenchAdapter(date: List<WorkBenchItem>): BaseQuickAdapter<WorkBenchItem, BaseViewHolder>(R.layout.item_work_bench_recycle, date as MutableList<WorkBenchItem>) {
    override fun convert(holder: BaseViewHolder, item: WorkBenchItem) {
        holder.setText(R.id.tv_name, item.name)

        // An empty icon string skips loading, so the view keeps whatever image a recycled holder
        // already had.
        if (item.icon.isNotEmpty()){
            ImageLoaderUtils.loadImage(context,item.icon,holder.getView(R.id.img_icon))
        }
    }
}

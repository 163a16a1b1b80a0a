/*
 * Binds each daily plan row with the plan name, a progress bar set from its completion rate and,
 * when the plan has items, a nested vertical list run by DailyRecordChildAdapter. The optional
 * callback is handed unchanged to every child adapter.
 */
package com.dalsatec.patient.adapter

import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.TodayPlan

/**
 * 日常记录
 */
class DailyRecordAdapter(
    dataList: MutableList<TodayPlan>,
    private val callback: PlanItemCompleteCallback? = null
) : BaseQuickAdapter<TodayPlan, BaseViewHolder>(R.layout.item_daily_record_recycle, dataList) {

    override fun convert(helper: BaseViewHolder, item: TodayPlan) {
        helper.setText(R.id.tv_title, item.planName)
        val progressBar = helper.getView<ProgressBar>(R.id.progressbar)
        // completeRate is read as a fraction: 0.75 becomes 75, and toInt truncates, so 0.999 shows
        // 99. The true flag animates the change.
        progressBar.setProgress((item.completeRate * 100).toInt(), true)
        if (item.items != null) {
            // A new child adapter and layout manager are built on each bind that has items, so the
            // nested list shows only this plan's items.
            val adapter = DailyRecordChildAdapter(
                item.items!!,
                false,
                item.doctorId,
                callback
            )
            val linearLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            helper.getView<RecyclerView>(R.id.recycler).run {
                layoutManager = linearLayoutManager
                this.adapter = adapter
            }

        }
    }
}

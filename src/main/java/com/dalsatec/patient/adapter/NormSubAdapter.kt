/*
 * Shows each DayTargetRecordSubItem of a fixed list as one healthy-indicators sub row. Each row is
 * bound by the NormSubViewModel holder, which does the field binding.
 */
package com.dalsatec.patient.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.bean.DayTargetRecordSubItem
import com.dalsatec.patient.databinding.ItemHealthyIndicatorsSubBinding

/**
 * No method here replaces dataList, so new data needs a new adapter instance.
 */
@Deprecated("废弃")
class NormSubAdapter(
    private val dataList: List<DayTargetRecordSubItem>
) : RecyclerView.Adapter<NormSubViewModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormSubViewModel {
        return NormSubViewModel(ItemHealthyIndicatorsSubBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: NormSubViewModel, position: Int) {
        val data = dataList[position]
        holder.bind(data)
    }
}

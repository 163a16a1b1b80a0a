/*
 * Holds one inflated healthy-indicators sub row and sets its title and unit text from a
 * DayTargetRecordSubItem each time it is bound.
 */
package com.dalsatec.patient.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.bean.DayTargetRecordSubItem
import com.dalsatec.patient.databinding.ItemHealthyIndicatorsSubBinding

class NormSubViewModel(
    private val binding: ItemHealthyIndicatorsSubBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(dataBean:DayTargetRecordSubItem){
        binding.title1.text = dataBean.targetName
        binding.unit1.text = dataBean.targetUnit
    }
}

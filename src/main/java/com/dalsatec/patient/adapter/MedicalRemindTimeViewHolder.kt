/*
 * A row of the reminder list: bind writes the item's time text into the view as it is, with no
 * formatting.
 */
package com.dalsatec.patient.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.bean.HourVOSBean
import com.dalsatec.patient.databinding.ItemMedicalRemindTimeBinding

/**
 * One reminder time of the medication reminder list.
 */
class MedicalRemindTimeViewHolder(private val binding: ItemMedicalRemindTimeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HourVOSBean) {
        binding.time.text = item.time
    }
}

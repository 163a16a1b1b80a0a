/*
 * Lists HourVOSBean entries, inflating a generated view binding for each holder and leaving all
 * display to MedicalRemindTimeViewHolder.bind. No method here changes the list after construction.
 */
package com.dalsatec.patient.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.bean.HourVOSBean
import com.dalsatec.patient.databinding.ItemMedicalRemindTimeBinding

class MedicalRemindTimeAdapter(private val dataList: List<HourVOSBean>) :
    RecyclerView.Adapter<MedicalRemindTimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalRemindTimeViewHolder {
        // Passing false leaves attaching the view to RecyclerView, while parent still supplies the
        // layout params.
        val binding = ItemMedicalRemindTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MedicalRemindTimeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicalRemindTimeViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}

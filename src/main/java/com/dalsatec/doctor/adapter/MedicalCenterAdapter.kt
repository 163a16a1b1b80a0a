/*
 * Shows each DoctorRecommendBean of the given list in a row inflated from
 * ItemDoctorRecommendBinding and passes it to MedicalCenterViewHolder.bind. The list is held by
 * reference, so the count follows whatever it holds when the RecyclerView asks, and no change
 * notifications are sent from here.
 */
package com.dalsatec.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.bean.DoctorRecommendBean
import com.dalsatec.patient.databinding.ItemDoctorRecommendBinding

class MedicalCenterAdapter(
    private val dataList: ArrayList<DoctorRecommendBean>,
) :
    RecyclerView.Adapter<MedicalCenterViewHolder>() {

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MedicalCenterViewHolder {
        val binding =
            ItemDoctorRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MedicalCenterViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MedicalCenterViewHolder, position: Int) {
        val bean = dataList[position]
        holder.bind(bean)
    }

}

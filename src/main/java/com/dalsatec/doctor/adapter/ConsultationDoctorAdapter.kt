/*
 * A minimal RecyclerView adapter over a fixed list of DoctorFollowBean. It inflates
 * ItemChatMessageBinding for each row and binds only the name. All rows share one view type, and
 * the nested holder class is a plain ViewHolder despite its name.
 */
package com.dalsatec.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.bean.DoctorFollowBean
import com.dalsatec.patient.databinding.ItemChatMessageBinding

/**
 * The list is held by reference, so changes made to it elsewhere appear only after the matching
 * notify call.
 */
class ConsultationDoctorAdapter(private val dataList: ArrayList<DoctorFollowBean>) :
    RecyclerView.Adapter<ConsultationDoctorAdapter.ConsultationDoctorViewModel>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ConsultationDoctorViewModel {
        val view = ItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsultationDoctorViewModel(view)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Returns the default type, so every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)

    }

    override fun onBindViewHolder(holder: ConsultationDoctorViewModel, position: Int) {
        holder.bind(dataList[position])
    }

    class ConsultationDoctorViewModel(private val binding: ItemChatMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DoctorFollowBean) {
            binding.name.text = bean.name

        }
    }


}

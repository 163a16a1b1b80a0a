/*
 * A RecyclerView adapter over DoctorRecommendBean rows, each showing a name and a delete button.
 * Clicking delete removes that row from the backing list and notifies the RecyclerView, so the
 * removal is animated.
 */
package com.dalsatec.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.bean.DoctorRecommendBean
import com.dalsatec.patient.databinding.ItemChatMessageBinding

/**
 * onItemRemove changes dataList in place, so the caller's ArrayList shrinks as well.
 */
class ConsultationPatientAdapter(private val dataList: ArrayList<DoctorRecommendBean>) :
    RecyclerView.Adapter<ConsultationPatientAdapter.ConsultationPatientViewModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsultationPatientViewModel {
        val view = ItemChatMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ConsultationPatientViewModel(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ConsultationPatientViewModel, position: Int) {
        holder.bind(dataList[position])

    }
    /**
     * Removing from the list before notifyItemRemoved keeps getItemCount in step with what the
     * RecyclerView expects. The position must be inside the list's range.
     */
    fun onItemRemove(position: Int){
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }
    class ConsultationPatientViewModel(private val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: DoctorRecommendBean) {
            binding.name.text = bean.name
            binding.delete.setOnClickListener {
                // The position is read when the click happens rather than at bind time, because
                // earlier removals shift the rows. It is NO_POSITION while the holder is being
                // removed, and such clicks are ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                (bindingAdapter as ConsultationPatientAdapter).onItemRemove(position)
            }
        }
    }


}

/*
 * Binds a list of CommonFunction to rows inflated from ItemDoctorMyFunctionBinding, each showing
 * the name and an icon loaded by Glide, and reports row taps by adapter position to one callback.
 * setClickListener has to run before the first tap, since onBindViewHolder wires every row to that
 * callback.
 */
package com.dalsatec.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.patient.databinding.ItemDoctorMyFunctionBinding

class DoctorMyFunctionAdapter(private val dataList: List<CommonFunction>) :
    RecyclerView.Adapter<DoctorMyFunctionAdapter.WorkbenchCommonFunctionViewModel>() {
    class WorkbenchCommonFunctionViewModel(private val binding: ItemDoctorMyFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CommonFunction) {
            Glide.with(binding.root.context).load(data.icon).into(binding.ivTeam)
            binding.tvTeam.text = data.name
        }
    }

    private lateinit var listener: (pos: Int) -> Unit

    fun setClickListener(listener: (pos: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WorkbenchCommonFunctionViewModel {
        val binding =
            ItemDoctorMyFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkbenchCommonFunctionViewModel(binding)
    }

    override fun getItemCount() = dataList.size

    /**
     * Delegating to super always yields the default type 0, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: WorkbenchCommonFunctionViewModel, position: Int) {
        holder.bind(dataList[position])
        // The position is captured when the row is bound, so the callback receives the dataList
        // index as of that bind.
        holder.itemView.setOnClickListener {
            listener(position)
        }
    }
}

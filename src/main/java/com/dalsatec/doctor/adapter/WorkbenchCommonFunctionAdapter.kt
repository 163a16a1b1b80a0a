/*
 * Binds CommonFunction items to rows from ItemWorkbenchCommonFunctionBinding and passes the tapped
 * row's position to one callback, resolving icon as the name of a mipmap resource in the app's own
 * package rather than loading it with Glide.
 */
package com.dalsatec.doctor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.patient.databinding.ItemWorkbenchCommonFunctionBinding

@Deprecated("废弃")
class WorkbenchCommonFunctionAdapter(private val dataList: List<CommonFunction>) :
    RecyclerView.Adapter<WorkbenchCommonFunctionAdapter.WorkbenchCommonFunctionViewModel>() {
    class WorkbenchCommonFunctionViewModel(private val binding: ItemWorkbenchCommonFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CommonFunction) {
            val context = binding.ivTeam.context
            // getIdentifier looks the name up at run time and returns 0 when no mipmap of that
            // name exists, so icon must match a resource name exactly.
            binding.ivTeam.setImageResource(
                context.resources.getIdentifier(
                    data.icon,
                    "mipmap",
                    context.packageName
                )
            )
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
            ItemWorkbenchCommonFunctionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return WorkbenchCommonFunctionViewModel(binding)
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: WorkbenchCommonFunctionViewModel, position: Int) {
        holder.bind(dataList[position])
        // Each bind sets the listener afresh with that bind's position, so setClickListener must
        // have been called before the first tap.
        holder.itemView.setOnClickListener {
            listener(position)
        }
    }
}

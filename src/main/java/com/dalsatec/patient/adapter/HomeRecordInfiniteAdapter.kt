/*
 * A plain RecyclerView adapter that renders the same health-indicator cards as HomeRecordAdapter
 * through view binding. The per-card logic lives in the nested ViewModel holder. onBindViewHolder
 * maps each position to a data index and reports taps with that index through the listener set by
 * setClickListener. That call must come before any row is tapped, because reading the unset
 * lateinit field throws.
 */
package com.dalsatec.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.databinding.ItemHealthIndicatorsBinding
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.R
import com.dalsatec.util.extension.toColor
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HomeRecordInfiniteAdapter(
    val context: Context,
    private val dataList: MutableList<DayTargetRecordItem>
) : RecyclerView.Adapter<HomeRecordInfiniteAdapter.ViewModel>() {
    // 条目点击回调，参数为数据下标
    private lateinit var listener: (Int) -> Unit

    // 设置条目点击监听
    fun setClickListener(listener: (Int) -> Unit) {
        // This replaces any earlier listener. Rows that are already bound read the field when
        // tapped, so they use the newest one.
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModel {
        val binding = ItemHealthIndicatorsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewModel(binding, parent.context)
    }

    override fun getItemCount(): Int {
        // Returns 0 for an empty list, so onBindViewHolder is never reached and its modulo never
        // divides by zero.
        return if (dataList.isEmpty()) 0 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewModel, position: Int) {
        // getItemCount returns the list size, so positions 0 through size-1 map to themselves
        // here.
        val index = position % dataList.size
        holder.bind(dataList[index])
        // The listener is reset on each bind, so a recycled row reports the index of its current
        // data.
        holder.itemView.setOnClickListener {
            listener(index)
        }
    }


    /**
     * Holds one card's binding and uses the parent's context for image loading and colour lookups.
     * bind() follows HomeRecordAdapter's rules, except that the second column is hidden with GONE,
     * which frees its space.
     */
    class ViewModel(
        val binding: ItemHealthIndicatorsBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dataBean: DayTargetRecordItem) {
            dataBean.icon?.let {
                ImageLoaderUtils.loadImage(context, it, binding.image, R.mipmap.ic_custom_record)
            }
            binding.name.text = dataBean.targetName

            binding.contain2.visibility = if (isDoubleLine(dataBean.targetId)) View.VISIBLE else View.GONE

            setDescColor(dataBean.healthScoreDesc, binding.buttonDesc)
            if (dataBean.subList.isNullOrEmpty() || !isDoubleLine(dataBean.targetId)) {
                binding.title1.text = dataBean.targetName
                binding.value1.text = dataBean.targetValue ?: "--"
                binding.unit1.text = dataBean.targetUnit
            } else {
                // Reads index 0 directly; the second column is filled only when a second
                // sub-entry exists.
                dataBean.subList?.let { subList ->
                    binding.title1.text = subList[0].targetName
                    binding.value1.text = subList[0].targetValue ?: "--"
                    binding.unit1.text = subList[0].targetUnit

                    subList.getOrNull(1)?.let {
                        binding.title2.text = it.targetName
                        binding.value2.text = it.targetValue ?: "--"
                        binding.unit2.text =  it.targetUnit
                    }
                }
            }
        }

        /**
         * This is the same badge rule as HomeRecordAdapter. A null desc makes the badge INVISIBLE,
         * and "正常", "异常" and any other text each get their own colour pair.
         */
        private fun setDescColor(desc: String?, button: QMUIRoundButton) {
            if (desc == null) {
                button.visibility = View.INVISIBLE
            } else {
                button.visibility = View.VISIBLE
                button.text = desc
                when (desc) {
                    "正常" -> {
                        button.setBackgroundColor(toColor(R.color.color_2934C759, context))
                        button.setTextColor(toColor(R.color.color_05B68C, context))
                    }

                    "异常" -> {
                        button.setBackgroundColor(toColor(R.color.color_1FFF3B30, context))
                        button.setTextColor(toColor(R.color.color_ff3b30, context))
                    }

                    else -> {
                        button.setBackgroundColor(toColor(R.color.color_1FFF9200, context))
                        button.setTextColor(toColor(R.color.color_FF9200, context))
                    }
                }
            }
        }

        /**
         * This must stay in step with HomeRecordAdapter.isDoubleLine, so both adapters split the
         * same targets into two columns.
         */
        private fun isDoubleLine(targetId: Int): Boolean {
            return targetId == 1 || targetId == 11 || targetId == 12
        }
    }
}

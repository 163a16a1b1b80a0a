/*
 * Binds one health target to a grid cell with an icon, name, recommendation text, a status badge
 * and up to two key/value/unit lines. The lines are filled from the first two entries of subList.
 * When subList is null or empty, they come from the item itself. In that case a non-default item
 * turns the second line into an update date. isDoubleLine sets the starting visibility of the
 * second line (group_2), and the branches below may override it. setDescColor styles the badge
 * from its status text.
 */
package com.dalsatec.patient.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.util.extension.formatDate
import com.dalsatec.util.extension.toColor
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TargetRecordChildAdapter(
    dataList: List<DayTargetRecordItem>
) :
    BaseQuickAdapter<DayTargetRecordItem, BaseViewHolder>(R.layout.item_target_record_child_recycle, dataList as MutableList<DayTargetRecordItem>) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DayTargetRecordItem) {
        // With a null icon no load starts, so a recycled cell keeps its earlier image.
        item.icon?.let {
            ImageLoaderUtils.loadImage(context,
                it,holder.getView(R.id.img_icon),R.mipmap.ic_custom_record)
        }

        holder.setText(R.id.tv_title, item.targetName)
        holder.setText(R.id.tv_subtitle, item.healthScoreRecommend)

        // This value stands only when subList has exactly one entry. Two entries force group_2
        // visible, and the empty-subList branch always overwrites it with !isDefault. Example:
        // targetId 11 with one sub entry shows the line; targetId 5 with two entries also shows
        // it.
        holder.setVisible(R.id.group_2,isDoubleLine(item.targetId))

        setDescColor(item.healthScoreDesc,holder.getView(R.id.button_desc))


        if (!item.subList.isNullOrEmpty()){
            item.subList?.get(0)?.let {
                holder.setText(R.id.tv_key1,it.targetName)
                // A null value is shown as "一一".
                holder.setText(R.id.tv_value1,it.targetValue?.toString() ?: "一一")
                holder.setText(R.id.tv_unit1,it.targetUnit)
            }

            // getOrNull leaves the second slot unfilled when subList has one entry. The text from
            // a recycled cell may then remain there.
            item.subList?.getOrNull(1)?.let {
                holder.setText(R.id.tv_key2,it.targetName)
                holder.setText(R.id.tv_value2,it.targetValue?.toString() ?: "一一")
                // The colour is reset here because the non-default branch below sets it
                // differently, and cells are recycled.
                holder.getView<TextView>(R.id.tv_value2).setTextColor(R.color.color_1f2635.toColor(context))

                holder.setText(R.id.tv_unit2,it.targetUnit)

                holder.setVisible(R.id.group_2,true)
            }
        }else{
            holder.setText(R.id.tv_key1,item.targetName)
            holder.setText(R.id.tv_value1,item.targetValue?.toString() ?: "一一")
            holder.setText(R.id.tv_unit1,item.targetUnit)

            // For a non-default item, line one is relabelled "数值" and line two shows the record
            // date as MM-dd. If there is no value, line two shows "一一" instead of a date.
            if (!item.isDefault){
                holder.setText(R.id.tv_key1,"数值")
                holder.setText(R.id.tv_key2,"更新时间")
                if (item.targetValue == null){
                    holder.setText(R.id.tv_value2,"一一")
                }else{
                    holder.setText(R.id.tv_value2,item.recordDate.toString().formatDate(newPattern = "MM-dd"))
                }

                holder.getView<TextView>(R.id.tv_value2).setTextColor(R.color.color_9094A6.toColor(context))

                holder.setText(R.id.tv_unit2,"")
            }


            // Default items hide the second line no matter what isDoubleLine returned.
            holder.setVisible(R.id.group_2,!item.isDefault)
        }

    }


    /**
     * A null desc makes the badge INVISIBLE, so it keeps its space. "正常" and "异常" each get their
     * own background and text colours. Any other text falls to the third pair.
     */
    private fun setDescColor(desc: String? ,button: QMUIRoundButton){
        if (desc == null){
            button.visibility = View.INVISIBLE
            return
        }

        button.visibility = View.VISIBLE

        button.text = desc

       when(desc){
           "正常" -> {
               button.setBackgroundColor(R.color.color_2934C759.toColor(context))
               button.setTextColor(R.color.color_05B68C.toColor(context))
           }
           "异常" -> {
               button.setBackgroundColor(R.color.color_1FFF3B30.toColor(context))
               button.setTextColor(R.color.color_ff3b30.toColor(context))
           }else -> {
                button.setBackgroundColor(R.color.color_1FFF9200.toColor(context))
                button.setTextColor(R.color.color_FF9200.toColor(context))
            }
       }
    }


    /**
     * Only targetIds 1, 11 and 12 start with the second line shown.
     */
    private fun isDoubleLine(targetId: Int) = targetId == 1
            || targetId == 11
            || targetId == 12
}

/*
 * Renders a ranked topic list in which each row shows its title and a 1-based rank. The top three
 * ranks use larger coloured text. showIcon, fixed at construction, decides whether a label icon
 * may appear; when it is false, every tag is hidden.
 */
package com.dalsatec.patient.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.Topic
import com.dalsatec.util.extension.toColor

class CircleTopicAdapter(private val showIcon: Boolean = false) :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_hot_topic, null) {
    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.setText(R.id.tv_name,item.title)
        // The rank comes from layoutPosition, so position 0 shows "1" and position 9 shows "10".
        holder.setText(R.id.tv_index,(holder.layoutPosition+1).toString())
        // Positions 0, 1 and 2 get distinct colours at 17 text size. Every later row is reset to
        // color_bbbdca at 14, which a recycled row needs after it has shown a top rank.
        when(holder.layoutPosition){
            0 -> {
                holder.setTextColor(R.id.tv_index, R.color.color_FFF3B30.toColor(context))
                holder.getView<TextView>(R.id.tv_index).textSize=17f
            }
            1 -> {
                holder.setTextColor(R.id.tv_index, R.color.color_FB630E.toColor(context))
                holder.getView<TextView>(R.id.tv_index).textSize=17f
            } 2 -> {
                holder.setTextColor(R.id.tv_index, R.color.color_FFEB21.toColor(context))
                holder.getView<TextView>(R.id.tv_index).textSize=17f
            }
            else -> {
                holder.setTextColor(R.id.tv_index, R.color.color_bbbdca.toColor(context))
                holder.getView<TextView>(R.id.tv_index).textSize=14f
            }
        }
        if(showIcon){
            // A null or empty label hides the tag.
            if(item.label.isNullOrEmpty()){
                holder.setGone(R.id.img_tag,true)
            }else{
                holder.setGone(R.id.img_tag,false)
                // Labels match exactly and are case-sensitive: only "Hot", "New" and "Recommend"
                // show an icon. Any other string, such as "hot", hides the tag.
                when(item.label){
                    "Hot" ->{
                        holder.setImageResource(R.id.img_tag,R.mipmap.ic_tag_18_hot)
                    }
                    "New" ->{
                        holder.setImageResource(R.id.img_tag,R.mipmap.ic_tag_18_new)
                    }
                    "Recommend" ->{
                        holder.setImageResource(R.id.img_tag,R.mipmap.ic_tag_18_recommend)
                    }
                    else ->{
                        holder.setGone(R.id.img_tag,true)
                    }
                }
            }
        }else{
            holder.setGone(R.id.img_tag,true)
        }
    }
}

/*
 * Shows each circle with its name and logo, plus a count line built from total and
 * circleContentTotal. A null count prints as 0, so a total of 12 with 5 contents gives "12人已加入 ·
 * 5篇内容".
 */
package com.dalsatec.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.Circle
import com.dalsatec.patient.util.ImageLoaderUtils

class CircleMyAdapter(data: MutableList<Circle>) :
    BaseQuickAdapter<Circle, BaseViewHolder>(R.layout.item_circle_my, data) {
    override fun convert(holder: BaseViewHolder, item: Circle) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(
            R.id.tv_count, StringBuilder().append(item.total ?: 0).append("人已加入 · ").append(
                item.circleContentTotal ?: 0
            ).append("篇内容").toString()
        )
        ImageLoaderUtils.loadImage(context, item.logoUrl, holder.getView<ImageView>(R.id.img))
    }
}

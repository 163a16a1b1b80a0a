/*
 * Shows a circle's name, its logo from logoUrl and a member count. A null userTotal prints as 0,
 * so 8 members show "8人已加入". Unlike CircleMyAdapter, it reads userTotal rather than total.
 */
package com.dalsatec.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.Circle
import com.dalsatec.patient.util.ImageLoaderUtils

class CircleTitleAdapter(data: MutableList<Circle>) :
    BaseQuickAdapter<Circle, BaseViewHolder>(R.layout.item_circle_title, data) {
    override fun convert(holder: BaseViewHolder, item: Circle) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_count, StringBuilder().append(item.userTotal ?: 0).append("人已加入").toString())
        ImageLoaderUtils.loadImage(context, item.logoUrl, holder.getView<ImageView>(R.id.img))
    }
}

/*
 * Shows each ImageGroupItem as a thumbnail with 4f rounded corners and an optional label holding
 * its folderName.
 */
package com.dalsatec.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ImageGroupItem
import com.dalsatec.patient.util.ImageLoaderUtils

class ImageGroupItemAdapter(itemList: MutableList<ImageGroupItem>) :
    BaseQuickAdapter<ImageGroupItem, BaseViewHolder>(R.layout.item_image_group_item, itemList) {
    override fun convert(holder: BaseViewHolder, item: ImageGroupItem) {
        val iv = holder.getView<ImageView>(R.id.img_item)
        ImageLoaderUtils.loadImage(context, item.imageUrl, iv, radius = 4f)

        // Both branches set visibility so a recycled holder never keeps the label state of an
        // earlier item; a null or empty name makes the label gone, taking no space.
        if (item.folderName.isNullOrEmpty()) {
            holder.setGone(R.id.tv_type, true)
        } else {
            holder.setVisible(R.id.tv_type, true)
            holder.setText(R.id.tv_type, item.folderName)
        }
    }
}

/*
 * Binds each ImageGroup to a row with its date in Chinese format and a nested four-column image
 * grid. Tapping the row opens a Flutter detail route for that date when a router is returned.
 * Tapping a grid image opens the photo viewer scheme with the group's URLs. A new inner adapter is
 * built on every bind, so the grid always reflects the item just bound.
 */
package com.dalsatec.patient.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ImageGroup
import com.dalsatec.patient.bean.ImageGroupItem
import com.dalsatec.patient.util.DateUtil
import com.dalsatec.patient.util.UserTypeUtil

/**
 * 图片列表
 */
class ImageGroupAdapter :
    BaseQuickAdapter<ImageGroup, BaseViewHolder>(R.layout.item_image_group) {

    override fun convert(holder: BaseViewHolder, item: ImageGroup) {
        holder.setText(R.id.tv_date, DateUtil.formatChineseDate(item.date))
        holder.getView<ConstraintLayout>(R.id.layout_group).setOnClickListener {
            val router = MyFlutterBoostRouter.getFlutterRouter("/planPhotoDetailPage")
            // The map is sent only when getFlutterRouter returns non-null; otherwise the tap does
            // nothing.
            router?.apply {
                val map = mapOf(
                    "time" to item.date,
                    "folderId" to "-1",
                    "folderName" to "图片详情"
                )

                MyFlutterBoostRouter.openOptions(this, map)
            }
        }
        if (item.images.isNotEmpty()) {
            val imgAdapter = ImageGroupItemAdapter(item.images as MutableList<ImageGroupItem>)
            imgAdapter.setOnItemClickListener { _, _, pos ->
                val list =
                    item.images.filter { it.imageUrl != null }.map { it.imageUrl }
                        .toMutableList()
                // The index counts non-null URLs before the tapped position, so it matches list,
                // which drops nulls; with URLs [a, null, c], tapping position 2 gives index 1,
                // which is c in [a, c].
                val index = item.images.take(pos).count { it.imageUrl != null }
                val path = UserTypeUtil.getLoginType() + "://p/photosViewPage"
                val map = mapOf(
                    "index" to index,
                    "urls" to list,
                    "showMenu" to true,
                    "showSave" to true,
                )

                MyFlutterBoostRouter.openScheme(path, map)
            }
            val gridManager = GridLayoutManager(context, 4)
            val view = holder.getView<RecyclerView>(R.id.recyclerView)
            view.layoutManager = gridManager
            view.adapter = imgAdapter
        } else {
            // Clearing the adapter stops a recycled row from still showing the previous group's
            // images.
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = null
        }
    }
}

/*
 * Feeds a NineGridView with image URLs: it inflates the grid cell, single-image and extra views,
 * and loads each URL into an ImageView with rounded corners. Bound views open a photo viewer on
 * tap. Every tap goes through displayImage, which rebuilds a null-free URL list and turns the
 * tapped position into an index within that list. It then routes to a scheme built from the login
 * type. The items list is read on each bind and click, so it must stay in step with getItemCount.
 */
package com.dalsatec.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.UserTypeUtil
import me.simple.view.NineGridView

class MyImageAdapter2(val context: Context, private val items: List<String?>) : NineGridView.Adapter() {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_image, parent, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindItemView(itemView: View, viewType: Int, position: Int) {
        if (items.isEmpty()) {
            return
        }
        val url = items[position]
        // A null URL leaves the cell with neither a click listener nor an image load.
        if (url == null) {
            return
        }
        itemView.setOnClickListener { displayImage(position) }
        // The cast requires ngv_item_image to have an ImageView as its root view. Grid cells use
        // radius 4f, against 8f for the single view.
        ImageLoaderUtils.loadImage(context, url, itemView as ImageView, radius = 4f)

    }

    override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_custom_single, parent, false)
    }

    override fun onBindSingleView(singleView: View, viewType: Int, position: Int) {
        val url = items[position]
        // The single layout holds its image in a child with id imageView, while the grid cell is
        // itself the ImageView.
        val thumbnailIv = singleView.findViewById<ImageView>(R.id.imageView)
        ImageLoaderUtils.loadImage(context, url, thumbnailIv, radius = 8f)

        singleView.setOnClickListener { displayImage(position) }
    }

    /**
     * 查看图片
     */
    private fun displayImage(position: Int) {
        // Nulls are dropped so the viewer gets only real URLs, and the index passed is the
        // position within that filtered list.
        val arrList = ArrayList<String>()
        for (img in items.filter { it != null}) {
            arrList.add(img!!)
        }
        // Example: items [a, null, b] and position 2 count one non-null entry before position 2,
        // so index is 1, the slot of b in [a, b].
        val index = items.take(position).count { it != null }
        MyFlutterBoostRouter.openScheme("${UserTypeUtil.getLoginType()}://p/photosViewPage", mapOf("index" to index, "urls" to arrList))
    }

    override fun onCreateExtraView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_custom_extra, parent, false)
    }

    override fun onBindExtraView(extraView: View, viewType: Int, position: Int) {
        if (items.isEmpty()) {
            return
        }
        extraView.setOnClickListener { displayImage(position - 1) }
    }
}

/*
 * Shows one ArticleUrl image per item, inflating item_image and loading its URL through the
 * no-crop loader with the constructor's context. The list is fixed at construction, so
 * getItemCount is its size.
 */
package com.dalsatec.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ArticleUrl
import com.dalsatec.patient.util.ImageLoaderUtils

class ImageViewPagerAdapter(val context:Context, private val imgList: List<ArticleUrl>) :
    RecyclerView.Adapter<ImageViewPagerAdapter.ViewHolder>() {
    /**
     * The inflater is created once from the constructor context and reused for every holder.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imgList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageLoaderUtils.loadImageNoCrop(context,imgList[position].imageUrl,holder.imageView)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The ImageView is looked up once when the holder is made, so each bind skips
         * findViewById.
         */
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }

}

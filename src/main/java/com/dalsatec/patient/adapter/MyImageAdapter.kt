/*
 * Feeds a NineGridView with ArticleUrl items through three views: grid cells, a sized single view
 * and an overflow extra cell. A tap calls clickFun when one is given; otherwise it opens the photo
 * viewer, or for a single item of type video the video player, through a scheme built from the
 * login type. showExtraCount picks the extra layout and whether it shows a "+N" count. showMenu
 * and showSave are only passed on to the viewer.
 */
package com.dalsatec.patient.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.flyjingfish.formattextview.dp2px
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.ArticleUrl
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.util.UserTypeUtil
import me.simple.view.NineGridView

class MyImageAdapter(
    val context: Context,
    private val items: List<ArticleUrl>,
    private val showExtraCount: Boolean = true,
    private val showMenu: Boolean = false,
    private val showSave: Boolean = false,
    private val clickFun: (() -> Unit)? = null
) :
    NineGridView.Adapter() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_image, parent, false)
    }

    override fun onBindItemView(itemView: View, viewType: Int, position: Int) {
        if (items.isEmpty()) {
            return
        }
        val url = items[position]
        itemView.setOnClickListener {
            displayImage(position)
        }
        // The cast needs the root view of ngv_item_image to be an ImageView.
        ImageLoaderUtils.loadImage(context, url.imageUrl, itemView as ImageView, radius = 4f)

    }

    override fun onCreateSingleView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.ngv_item_custom_single, parent, false)
    }

    override fun onBindSingleView(singleView: View, viewType: Int, position: Int) {
        val url = items[position]
        val iv = singleView.findViewById<ImageView>(R.id.imageView)
        // The view is sized before loading, so the image is fitted to the final bounds.
        setImageSizeType(iv, url)
        ImageLoaderUtils.loadImage(context, url.imageUrl, iv, radius = 8f)
        singleView.setOnClickListener {
            if (url.imgType == "video") {
                displayVideo(url.imageUrl)
            } else {
                displayImage(position)
            }
        }
    }

    /**
     * Returns without change if either dimension is null. Equal values give a 120dp square.
     * imgLong above imgWide gives 120dp wide by 160dp tall. Otherwise it is 160dp wide by 120dp
     * tall. For example, imgLong 800 and imgWide 600 give 120 by 160.
     */
    private fun setImageSizeType(iconView: View, item: ArticleUrl) {
        if (null == item.imgLong || null == item.imgWide) return
        val params = iconView.layoutParams
        when {
            item.imgLong == item.imgWide -> {
                params.width = dp2px(context, 120f).toInt() // 宽
                params.height = dp2px(context, 120f).toInt() // 高
            }
            item.imgLong!! > item.imgWide!! -> {
                params.width = dp2px(context, 120f).toInt() // 宽
                params.height = dp2px(context, 160f).toInt() // 高
            }
            else -> {
                params.width = dp2px(context, 160f).toInt() // 宽
                params.height = dp2px(context, 120f).toInt() // 高
            }
        }
        // Setting the params back makes the view request a new layout with the new size.
        iconView.layoutParams = params
    }

    private fun displayVideo(url: String?) {
        val router = UserTypeUtil.getLoginType() + "://p/videoPlayPage"
        // A null URL is sent as an empty string.
        val map = mapOf("url" to url.orEmpty())
        MyFlutterBoostRouter.openScheme(router, map)
    }

    /**
     * The viewer opens at the tapped item's place among the non-null URLs. showMenu and showSave are passed
     * through.
     */
    private fun displayImage(position: Int) {
        // When clickFun is set, it replaces the viewer entirely and gets no position.
        if (clickFun == null) {
            val list =
                items.filter { it.imageUrl != null }.map { it.imageUrl }
                    .toMutableList()
            val path = UserTypeUtil.getLoginType() + "://p/photosViewPage"
            val map = mapOf(
                "index" to items.take(position).count { it.imageUrl != null },
                "urls" to list,
                "showMenu" to showMenu,
                "showSave" to showSave,
            )

            MyFlutterBoostRouter.openScheme(path, map)
        } else {
            clickFun.invoke()
        }
    }

    override fun onCreateExtraView(parent: ViewGroup, viewType: Int): View {
        // With showExtraCount the count layout is used, and its text is filled in by
        // onBindExtraView.
        val layoutId =
            if (showExtraCount) R.layout.ngv_item_custom_count_extra else R.layout.ngv_item_custom_extra
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindExtraView(extraView: View, viewType: Int, position: Int) {
        if (items.isEmpty()) {
            return
        }
        val textView = extraView.findViewById<TextView>(R.id.tvExtra)
        if (showExtraCount) {
            // The count is the item total minus position; with 12 items and position 8 the text is
            // "+4".
            textView.text = String.format("+%s", items.size - position)
        }
        extraView.setOnClickListener {
            // The viewer opens at one less than the extra cell's position; position 8 calls
            // displayImage(7).
            displayImage(position - 1)
        }
    }

}

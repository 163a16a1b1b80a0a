/*
 * Loads remote images into ImageView widgets with Glide and falls back to a placeholder resource.
 * Each load method checks the URL first. An empty or rejected URL sets the placeholder directly
 * and starts no request. Otherwise Glide shows the same placeholder while loading and on error.
 * The variants differ only in transformation: center crop plus rounded corners, center crop alone,
 * or none.
 */
package com.dalsatec.patient.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.util.extension.dpToPx

/**
 * 图片加载util
 *
 */
object ImageLoaderUtils {

    /**
     * 图片加载
     *
     * @param mContext  上下文
     * @param url       图片url
     * @param imageView 图片控件
     */
    fun loadImage(
        mContext: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int = R.mipmap.ic_image_placeholder,
        radius: Float = 0f
    ) {
        // A null or empty URL, or anything Util.isURL rejects, skips Glide, so the view shows the
        // placeholder at once.
        if (url.isNullOrEmpty() || !Util.isURL(url)) {
            imageView.setImageResource(placeholder)
            return
        }
        try {
            // CenterCrop comes before RoundedCorners, so the corners are rounded on the already
            // cropped bitmap. The radius is in dp and is converted by dpToPx, then truncated by
            // toInt. The default 0f gives square corners.
            val options = RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(
                    CenterCrop(),
                    RoundedCorners(mContext.dpToPx(radius).toInt())
                )
            Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(imageView)
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the request are only printed and never
            // rethrown to the caller.
            e.printStackTrace()
        }
    }

    fun loadImage(mContext: Context, url: String?, imageView: ImageView,placeholder:Int = R.mipmap.ic_image_placeholder) {
        if (url.isNullOrEmpty() || !Util.isURL(url)) {
            imageView.setImageResource(placeholder)
            return
        }
        try {
            Glide.with(mContext)
                .load(url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 图片加载
     * 不剪裁
     *
     * @param mContext  上下文
     * @param url       图片url
     * @param imageView 图片控件
     */
    fun loadImageNoCrop(mContext: Context, url: String, imageView: ImageView,placeholder:Int = R.mipmap.ic_image_placeholder) {
        // The url here is non-null, so only empty or rejected strings fall back to the
        // placeholder.
        if (url.isEmpty() || !Util.isURL(url)) {
            imageView.setImageResource(placeholder)
            return
        }
        try {
            Glide.with(mContext)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //暂停所有加载
    fun onDestroy() {
        // Pauses only the requests of the RequestManager for the application context, and nothing
        // in this object resumes them.
        Glide.with(DalsatecApplication.context).pauseAllRequests()
    }

}

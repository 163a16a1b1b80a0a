/*
 * Shows a swipeable pager of images passed in the starting intent, opened at a chosen page, with a
 * page indicator and a toolbar back button that closes the screen.
 */
package com.dalsatec.patient.ui

import android.os.Parcelable
import com.dalsatec.patient.adapter.ImageViewPagerAdapter
import com.dalsatec.patient.bean.ArticleUrl
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityImageViewPagerBinding

@Deprecated("此页面废弃，使用flutter页面查看图片")
class ImageViewPagerActivity : BaseBindingActivity<ActivityImageViewPagerBinding>() {
    override fun getViewBinding(): ActivityImageViewPagerBinding {
        return ActivityImageViewPagerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val uriList = mutableListOf<Parcelable>()
        // Page to open first; a missing "index" extra gives 0, the first image.
        val image_index = intent.getIntExtra("index", 0)

        // A missing "imgList" extra leaves uriList empty, so the pager shows no pages.
        val list = intent.getParcelableArrayListExtra<Parcelable?>("imgList")
        list?.let {
            uriList.addAll(it)
        }

        val viewPager2 = binding.viewPager2
        val adapter = ImageViewPagerAdapter(this, uriList as List<ArticleUrl>)
        viewPager2.adapter = adapter
        // Set after the adapter is attached, so the page count already exists when the start index
        // is applied.
        viewPager2.currentItem = image_index
        // Bound after the adapter is set so the indicator can read the page count.
        binding.indicator.setViewPager(binding.viewPager2)

        //toolbar
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}

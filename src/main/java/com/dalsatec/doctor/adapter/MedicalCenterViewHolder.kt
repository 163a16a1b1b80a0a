/*
 * Holds one item's binding and fills its views from a bean on each bind call. The avatar is loaded
 * by ImageLoaderUtils using the root view's context.
 */
package com.dalsatec.doctor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.doctor.bean.DoctorRecommendBean
import com.dalsatec.patient.util.ImageLoaderUtils
import com.dalsatec.patient.databinding.ItemDoctorRecommendBinding

/**
 * One recommended post of the medical center list: author, text, time and the interaction counts.
 */
class MedicalCenterViewHolder(private val binding: ItemDoctorRecommendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every text and selected state is set on each call, so none of them carries over when the
     * holder is reused for another bean.
     */
    fun bind(bean: DoctorRecommendBean) {
        ImageLoaderUtils.loadImage(binding.root.context, bean.avatarUrl, binding.avatar)
        binding.name.text = bean.name
        binding.department.text = bean.department
        binding.honor.text = bean.honor
        binding.content.text = bean.content
        binding.dateTime.text = bean.dateTime
        // Counts are converted with toString because TextView.setText with an int treats the int
        // as a string resource id.
        binding.likeCount.text = bean.likeCount.toString()
        // The like and collection flags go into the views' selected state, so how they look
        // depends on the layout's state-based resources.
        binding.likeImg.isSelected = bean.isLike
        binding.collectionCount.text = bean.collectionCount.toString()
        binding.collection.isSelected = bean.isCollection
        binding.replyCount.text = bean.replyCount.toString()
    }
}

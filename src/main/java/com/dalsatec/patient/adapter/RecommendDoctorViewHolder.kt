/*
 * Fills one recommended-doctor card with name, field, rank name and avatar. Taps on the card root
 * go to the shared click callback with the index passed to bind.
 */
package com.dalsatec.patient.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.R
import com.dalsatec.patient.bean.RecommendDoctor
import com.dalsatec.patient.databinding.ItemSpecialistRecommendBinding
import com.dalsatec.patient.util.ImageLoaderUtils

class RecommendDoctorViewHolder(private val binding :ItemSpecialistRecommendBinding,private val clickListener: RecommendDoctorItemClick) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dataBean : RecommendDoctor,position:Int){
        binding.name.text = dataBean.name
        binding.tvField.text = dataBean.field
        binding.jobTitle.text = dataBean.rankName
        ImageLoaderUtils.loadImage(binding.root.context,dataBean.avatarUrl,binding.avatar,R.mipmap.ic_avatar_doctor)

        // The listener is set again on every bind, so a recycled holder reports the index of its
        // latest item.
        binding.itemRoot.setOnClickListener {
            clickListener.itemClick(position)
        }
    }
}

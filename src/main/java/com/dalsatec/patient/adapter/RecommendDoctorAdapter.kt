/*
 * Presents recommended doctors as an endless carousel. It reports Int.MAX_VALUE items whenever the
 * list is non-empty. Each adapter position is mapped back to a list index by remainder, and that
 * index is passed to the holder, so clicks report the real list position.
 */
package com.dalsatec.patient.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.patient.bean.RecommendDoctor
import com.dalsatec.patient.databinding.ItemSpecialistRecommendBinding

class RecommendDoctorAdapter(private val dataList :List<RecommendDoctor>,private val clickListener: RecommendDoctorItemClick) : RecyclerView.Adapter<RecommendDoctorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendDoctorViewHolder  = RecommendDoctorViewHolder(ItemSpecialistRecommendBinding.inflate(LayoutInflater.from(parent.context),parent,false),clickListener)

    /**
     * An empty list must report 0, since taking a remainder by a size of 0 would throw.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()){
        0
    } else Int.MAX_VALUE
    override fun onBindViewHolder(holder: RecommendDoctorViewHolder, position: Int) {
       // Example: with 3 doctors, position 7 gives 7 rem 3 = 1, the second doctor.
       val currLocation = position.rem(dataList.size)
       holder.bind(dataList[currLocation],currLocation)

    }
}

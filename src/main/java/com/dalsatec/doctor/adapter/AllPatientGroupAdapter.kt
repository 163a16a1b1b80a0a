package com.dalsatec.doctor.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.patient.R

class AllPatientGroupAdapter : BaseQuickAdapter<PatientGroupBean, BaseViewHolder>(R.layout.item_all_patient_group) {
    /**
     * One flag is shared by every group row, not kept per group. Rows bound later take its current
     * value.
     */
    private var expend = false
    override fun convert(holder: BaseViewHolder, item: PatientGroupBean) {

        holder.setText(R.id.tv_group, item.name)
        holder.setText(R.id.tv_number, item.list.size.toString())
        if (item.list.isNotEmpty()) {
            // A new child adapter is created on each bind. Passing true hides the per-row date
            // headers inside groups.
            val adapter = AllPatientAdapter(true)
            // The child adapter uses the group's own list as its data.
            adapter.setNewInstance(item.list as MutableList<PatientBean>)
            // The position is inside the child list, so it indexes item.list directly.
            adapter.setOnItemClickListener { _, _, position ->
                itemClicked(item.list, position)
            }
            val layoutManager = LinearLayoutManager(context)
            holder.getView<RecyclerView>(R.id.recyclerView)
                .apply {
                    this.layoutManager = layoutManager
                    this.adapter = adapter
                    visibility = if (expend) View.VISIBLE else View.GONE
                }
            holder.getView<RelativeLayout>(R.id.layout_group)
                .apply {
                    setOnClickListener {
                        expend = !expend
                        showGroup(holder.getView(R.id.img_arrow),holder.getView(R.id.recyclerView))
                    }
            }
        } else {
            // An empty group only hides the list. No header click listener is set in this branch.
            holder.getView<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    private fun showGroup(img: ImageView, recyclerView: RecyclerView) {
        if (expend) {
            recyclerView.visibility = View.VISIBLE
            img.setImageResource(R.mipmap.ic_arrow_up_grey_circle)
        } else {
            recyclerView.visibility = View.GONE
            img.setImageResource(R.mipmap.ic_arrow_down_grey_circle)
        }
    }

    /**
     * Opens the Flutter page with the patient's id under the key "userId". Nothing happens if the
     * router lookup returns null.
     */
    private fun itemClicked(list: List<PatientBean>, it: Int) {
        val userId = list[it].patientId
        val router = MyFlutterBoostRouter.getDoctorFlutterRouter("/homePageIndexPage")
        router?.let {
            MyFlutterBoostRouter.openOptions(
                it, mapOf(
                    "userId" to userId
                )
            )
        }
    }
}

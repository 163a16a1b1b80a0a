/*
 * Shows patient groups as collapsible sections, each with a header giving the group name and
 * patient count, and a nested AllPatientAdapter in group mode for its patients. Which groups are
 * expanded is tracked per group object in expandedGroups, so the state survives when a holder is
 * recycled. expend is a scratch field written by convert and by the header click and then read by
 * showGroup, so showGroup must run right after expend is set. Tapping a patient opens a Flutter
 * page with that patient's id.
 */
package com.dalsatec.doctor.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.IdentityHashMap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.patient.R

class AllPatientGroupAdapter : BaseQuickAdapter<PatientGroupBean, BaseViewHolder>(R.layout.item_all_patient_group) {
    /**
     * Holds the state of the group row being bound or clicked; each group's state is kept in
     * expandedGroups.
     */
    private var expend = false
    /**
     * The set compares by identity, not equality: two groups with equal contents toggle
     * separately, and a group replaced by a new object starts collapsed.
     */
    private val expandedGroups: MutableSet<PatientGroupBean> =
        Collections.newSetFromMap(IdentityHashMap<PatientGroupBean, Boolean>())
    override fun convert(holder: BaseViewHolder, item: PatientGroupBean) {

        holder.setText(R.id.tv_group, item.name)
        holder.setText(R.id.tv_number, item.list.size.toString())
        if (item.list.isNotEmpty()) {
            val adapter = AllPatientAdapter(true)
            // The cast requires item.list to be a mutable list at runtime, and the child adapter
            // works on that same list instance.
            adapter.setNewInstance(item.list as MutableList<PatientBean>)
            adapter.setOnItemClickListener { _, _, position ->
                itemClicked(item.list, position)
            }
            val layoutManager = LinearLayoutManager(context)
            expend = item in expandedGroups
            holder.getView<RecyclerView>(R.id.recyclerView)
                .apply {
                    this.layoutManager = layoutManager
                    this.adapter = adapter
                    visibility = if (expend) View.VISIBLE else View.GONE
                }
            holder.getView<RelativeLayout>(R.id.layout_group)
                .apply {
                    setOnClickListener {
                        // remove returns true when the group was expanded, which sets expend to
                        // false. Otherwise expend becomes true and the group is added to the set,
                        // so each click flips the state.
                        expend = !expandedGroups.remove(item)
                        if (expend) expandedGroups.add(item)
                        showGroup(holder.getView(R.id.img_arrow),holder.getView(R.id.recyclerView))
                    }
            }
        } else {
            // An empty group hides the list and clears any header click listener and child adapter.
            holder.getView<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            // Detaching the child adapter stops a recycled row from keeping the rows of the group
            // it showed before.
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = null
            holder.getView<RelativeLayout>(R.id.layout_group).setOnClickListener(null)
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

    private fun itemClicked(list: List<PatientBean>, it: Int) {
        // The position is the child adapter's index, which is used directly as an index into the
        // same group list.
        val userId = list[it].patientId
        val router = MyFlutterBoostRouter.getDoctorFlutterRouter("/homePageIndexPage")
        // When no router is found for the route, the click does nothing.
        router?.let {
            MyFlutterBoostRouter.openOptions(
                it, mapOf(
                    "userId" to userId
                )
            )
        }
    }
}

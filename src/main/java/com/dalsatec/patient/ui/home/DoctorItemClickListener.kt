/*
 * Opens the Flutter doctor detail page for the tapped recommended doctor, passing its id as
 * doctorId; nothing opens when the route lookup returns null.
 */
package com.dalsatec.patient.ui.home

import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.adapter.RecommendDoctorItemClick
import com.dalsatec.patient.bean.RecommendDoctor

class DoctorItemClickListener(private val dataList: MutableList<RecommendDoctor>): RecommendDoctorItemClick {

    override fun itemClick(position: Int) {
        val doctorDetailRouter =
            MyFlutterBoostRouter.getFlutterRouter("/doctorDetailPage")
        doctorDetailRouter?.let { router ->
            val doctorMap = mapOf("doctorId" to dataList[position].id)
            MyFlutterBoostRouter.openOptions(router, doctorMap)
        }
    }
}

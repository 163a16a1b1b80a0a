/*
 * Single-method callback that receives the list index of a tapped recommended doctor.
 */
package com.dalsatec.patient.adapter

fun interface RecommendDoctorItemClick {
    fun itemClick(position :Int)
}

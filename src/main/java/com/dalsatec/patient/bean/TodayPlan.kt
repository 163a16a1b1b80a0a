/*
 * Holds a plan with its doctor and patient ids, a completion rate and optional items that default
 * to null.
 */
package com.dalsatec.patient.bean

data class TodayPlan(
    val id: Long,
    val planName: String,
    val doctorId: Int,
    val patientId: Int,
    val completeRate: Double,
    val items: List<TodayPlanItem>? = null
)

/*
 * Links a status string to one template item within a plan, each identified by a Long id.
 */
package com.dalsatec.patient.bean

data class PlanItemComplete(
    val id: Long,
    val planId: Long,
    val templateItemId: Long,
    val status: String
)

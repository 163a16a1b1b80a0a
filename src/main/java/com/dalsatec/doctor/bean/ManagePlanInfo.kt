/*
 * Immutable record pairing a plan name with three integers, one of them an id.
 */
package com.dalsatec.doctor.bean

data class ManagePlanInfo(
    val planName: String,
    val count: Int,
    val dayDiff: Int,
    val id: Int
)

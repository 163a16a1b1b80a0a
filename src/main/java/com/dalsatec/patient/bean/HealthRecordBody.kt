/*
 * One target reading with score fields; only healthScore is nullable, so every other field must be
 * present.
 */
package com.dalsatec.patient.bean

data class HealthRecordBody(
    val healthScore: Double?,
    val healthScoreDesc: String,
    val healthScoreRecommend: String,
    val id: Int,
    val isNormal: Boolean,
    val recordDate: Int,
    val recordTime: String,
    val targetId: Int,
    val targetName: String,
    val targetValue: Double,
    val userId: Int
)

/*
 * Holds one recorded value of a named target for a user, with its unit, record date and normal
 * flag.
 */
package com.dalsatec.patient.bean

/**
 * targetValue is the only nullable field; fields typed Any are not type-checked.
 */
data class DayTargetRecordSubItem(
    val isDefault: Boolean,
    val healthScore: Any,
    val healthScoreDesc: Any,
    val healthScoreRecommend: Any,
    val id: Any,
    val isNormal: String,
    val recordDate: Int,
    val recordTime: Any,
    val subList: Any,
    val targetId: Int,
    val targetName: String,
    val targetUnit: String,
    val targetValue: String?,
    val userId: Int
)

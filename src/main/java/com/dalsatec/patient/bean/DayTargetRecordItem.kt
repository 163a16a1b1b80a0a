/*
 * Holds one health target reading with its score, unit and optional sub-readings, plus checks that
 * classify it.
 */
package com.dalsatec.patient.bean

data class DayTargetRecordItem(
    val isDefault: Boolean = true,
    val icon: String?,
    val healthScore: Double,
    val healthScoreDesc: String,
    val healthScoreRecommend: String,
    val id: Int,
    val isNormal: Boolean,
    val recordDate: Int,
    val recordTime: String,
    val targetId: Int,
    val targetName: String,
    val targetValue: String?,
    val targetUnit: String,
    val userId: Int,
    val standardType: String,
    val subList: List<DayTargetRecordSubItem>?
) {

    /**
     * Only the exact, case-sensitive string "binary" counts; any other standardType is treated as
     * non-binary.
     */
    fun isBinary(): Boolean{
        return standardType == "binary"
    }

    fun hasValue(): Boolean{
        return if (subList != null) {
            // When subList is present, only its first entry is checked; an empty list has no
            // value.
            subList.firstOrNull()?.targetValue != null
        } else {
            // Without subList, presence depends solely on the item's own targetValue.
            targetValue != null
        }
    }
}

/*
 * Groups a list of health target entries under one targetType string; as data classes, both
 * compare equal only when every constructor property matches.
 */
package com.dalsatec.patient.bean

data class GroupTargetBean(
    val patientHealthTargetList: List<PatientHealthTarget>,
    val targetType: String
) {
    /**
     * beRelatedUser and standardValue are typed Any, so they accept any non-null value.
     */
    data class PatientHealthTarget(
        val beRelatedUser: Any,
        val createdBy: String,
        val delFlag: Boolean,
        val dictKey: String,
        val gmtCreate: String,
        val gmtUpdate: String,
        val icon: String,
        val id: Int,
        val isDefault: Boolean,
        val lowerLimit: Double,
        val standardType: String,
        val standardValue: Any,
        val status: String,
        val targetName: String,
        val targetType: String,
        val targetUnit: String,
        val updateBy: String,
        val upperLimit: Double
    )
}

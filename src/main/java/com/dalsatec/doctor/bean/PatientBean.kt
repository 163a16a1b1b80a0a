/*
 * Immutable record of one patient's display, contact and doctor-link fields.
 */
package com.dalsatec.doctor.bean

data class PatientBean(
    val actionName: Any,
    val actionTime: String,
    val age: Int,
    val avatarUrl: String,
    val displayTime: String,
    val doctorId: Int,
    val gender: String,
    val groupName: Any,
    val isInGroup: Any,
    val isInLabel: Any,
    val isShared: Boolean?,
    val labelName: Any,
    val labels: List<String>,
    val name: String,
    val patientId: Int,
    val phone: String
)

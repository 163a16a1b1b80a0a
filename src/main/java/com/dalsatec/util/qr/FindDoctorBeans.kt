/*
 * Immutable record of doctor and hospital details plus patient fields, which getFindDoctorData
 * returns wrapped in ApiCommonResponse.
 */
package com.dalsatec.util.qr

data class FindDoctorBeans(
    val avatarUrl: String,
    val departmentName: String,
    val doctorName: String,
    val routeLink: String,
    val hospitalName: String,
    val isAuthentication: Boolean,
    val patientBirthday: String,
    val patientIdCard: String,
    val patientName: String,
    val patientTel: String,
    val remark: String,
    val title: String
)

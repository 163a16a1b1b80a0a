/*
 * Immutable record of one appointment, with doctor, hospital, patient, date and time fields plus
 * an AppointmentStatus value.
 */
package com.dalsatec.patient.bean

/**
 * Fields typed Any accept any non-null value, and only avatarUrl, departmentName and hospitalName
 * may be null; status is always one of four AppointmentStatus constants.
 */
data class AppointmentRecordItem(
    val allowedHistory: Boolean,
    val amount: Any,
    val appointmentDate: String,
    val appointmentNo: String,
    val appointmentTime: Int,
    val avatarUrl: String?,
    val createdBy: Any,
    val delFlag: Boolean,
    val departmentId: Any,
    val departmentName: String?,
    val doctorId: Int,
    val doctorName: String,
    val gmtCreate: Any,
    val gmtUpdate: String,
    val hospitalId: Int,
    val hospitalName: String?,
    val id: Int,
    val isAllowedHistory: Boolean,
    val outpatientType: String,
    val patientId: Int,
    val ranks: String,
    val status: AppointmentStatus,
    val updateBy: Any,
    val withdrawalDate: Any,
    val withdrawalReason: Any
)

/*
 * Immutable record holding two integer patient counts.
 */
package com.dalsatec.doctor.bean

data class PatientCount(
    val patientDoctorTotal: Int,
    val patientDoctorSave: Int,
)

package com.dalsatec.patient.bean

/**
 *  {
"todayPatient": 0,
"allAdmissions": 1
}
 */
data class TodayPatientAndAdmissionsBean(
    val todayPatient: Int,
    val allAdmissions: Int
)

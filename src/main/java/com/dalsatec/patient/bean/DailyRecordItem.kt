/*
 * Holds one patient's dated diary, mood, drug and symptom entries, each paired with a status
 * string; every field is nullable and defaults to null, so partial data still builds.
 */
package com.dalsatec.patient.bean

data class DailyRecordItem(
    val createdBy: String? = null,
    val diary: String? = null,
    val diaryStatus: String? = null,
    val drugName: String? = null,
    val drugStatus: String? = null,
    val gmtCreate: String? = null,
    val gmtUpdate: String? = null,
    val id: Int? = null,
    val mood: String? = null,
    val moodStatus: String? = null,
    val patientId: String? = null,
    val recordDate: String? = null,
    val symptomLevelId: String? = null,
    val symptomName: String? = null,
    val symptomStatus: String? = null,
    val updateBy: String? = null,
)

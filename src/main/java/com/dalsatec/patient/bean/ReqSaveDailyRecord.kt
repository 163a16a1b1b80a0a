/*
 * Holds one day's record; id, patientId and recordDate have no defaults, and every other field
 * defaults to null.
 */
package com.dalsatec.patient.bean

data class ReqSaveDailyRecord(
    val id: Int?,
    val patientId: String,
    val symptomStatus: String? = null,
    val symptomLevelId: Int? = null,
    val diaryStatus: String? = null,
    val diary: String? = null,
    var moodStatus: String? = null,
    var mood: String? = null,
    val recordDate: String
)

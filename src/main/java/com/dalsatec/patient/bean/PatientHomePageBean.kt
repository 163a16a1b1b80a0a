/*
 * Groups the patient home page data: profile fields, daily target records, a health score,
 * recommended doctors, counts and an optional rumour item.
 */
package com.dalsatec.patient.bean

data class PatientHomePageBean(
    val age: Int?,
    val isAuthentication: Boolean,
    val bodyHealthDaily: List<DayTargetRecordItem>,
    val bodyHealthScore: Double?,
    val doctorRecommends: List<RecommendDoctor>?,
    val gender: String,
    val homePageCount: HomePageCount,
    val messageCount: Int,
    val name: String,
    val avatarUrl:String?,
    val refuteRumor : RefuteRumourBean?
)

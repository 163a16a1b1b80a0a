/*
 * Carries one medication record: drug name, dose and unit, frequency and its detail, days of use,
 * and reminder settings such as first reminder time and reminder times.
 */
package com.dalsatec.patient.bean

/**
 * Many fields are typed Any, so they have no compile-time type and need a cast before use.
 */
data class MyDrugBean(
    val createdBy: Any,
    val delFlag: Boolean,
    val doseUnit: String,
    val drugContraindication: Any,
    val drugCycle: Any,
    val drugDays: Int,
    val drugDose: String,
    val drugFrequency: String,
    val drugFrequencyDetail: String,
    val drugName: String,
    val drugPlanId: Any,
    val firstRemindTime: String,
    val gmtCreate: String,
    val gmtUpdate: Any,
    val id: Long,
    val isNotice: Any,
    val isRemind: Boolean,
    val isUseDrug: Any,
    val leftTime: Any,
    val remindContent: Any,
    val remindTime: Any,
    val remindTimes: String,
    val status: Any,
    val updateBy: Any,
    val userId: Any
)

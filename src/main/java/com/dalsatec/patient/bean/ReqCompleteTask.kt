/*
 * Pairs a required patientId and date string with optional completeIds and status, both null by
 * default.
 */
package com.dalsatec.patient.bean

data class ReqCompleteTask(
    val patientId: Int,
    val date: String,
    val completeIds:List<Long>?=null,
    val status:String?=null
)

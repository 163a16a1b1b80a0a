/*
 * Pairs a drug's name, dose and unit with a status and a count.
 */
package com.dalsatec.patient.bean

data class DrugRecord(
    val status: String,
    val count: Int,
    val drugName: String,
    val drugDose: String,
    val doseUnit: String
)

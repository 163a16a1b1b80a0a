/*
 * Pairs a disease id with its diagnosis time, held as text.
 */
package com.dalsatec.doctor.bean

data class PostDisease(val diseaseId: Int,
                       val diagnosisTime: String,
)

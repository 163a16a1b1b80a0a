/*
 * Holds a list of RecommendDoctor entries with an Int total.
 */
package com.dalsatec.patient.bean

data class RecommendDoctorList(
    val current: Any,
    val `data`: List<RecommendDoctor>,
    val pages: Any,
    val size: Any,
    val total: Int
)

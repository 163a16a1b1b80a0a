/*
 * Pairs a nullable type string with a non-null Long id.
 */
package com.dalsatec.patient.bean

data class SaveResult(
    val type: String?,
    val id: Long
)

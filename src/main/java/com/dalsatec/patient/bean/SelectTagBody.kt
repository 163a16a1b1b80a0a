/*
 * Pairs a tagId with a refId and its refIdType string.
 */
package com.dalsatec.patient.bean

data class SelectTagBody(
    val refId: Int,
    val tagId: Int,
    val refIdType: String
)

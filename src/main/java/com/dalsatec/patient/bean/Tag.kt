/*
 * Holds a tag's id and label, plus an integer refId and its string refIdType.
 */
package com.dalsatec.patient.bean

data class Tag(
    val refId: Int,
    val refIdType: String,
    val tagId: Int,
    val tagLabel: String
)

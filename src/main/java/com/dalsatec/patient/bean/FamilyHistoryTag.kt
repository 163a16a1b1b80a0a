/*
 * Groups a list of Tag values under one type name.
 */
package com.dalsatec.patient.bean

data class FamilyHistoryTag(
    val tagList: List<Tag>,
    val typeName: String
)

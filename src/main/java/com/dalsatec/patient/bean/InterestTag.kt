/*
 * A labelled, sortable tag whose mutable selected flag defaults to false.
 */
package com.dalsatec.patient.bean

data class InterestTag(
    val id: Int,
    val remark: Any,
    val status: String,
    val tagLabel: String,
    val tagSort: Int,
    val tagType: Any,
    val tagValue: Any,
    val typeId: Int,
    var selected: Boolean = false
)

/*
 * Groups four required Long identifiers with a required subItemType string, with no defaults.
 */
package com.dalsatec.patient.bean

data class ReqCompleteSubTask (
    val planId: Long,
    val templateItemId: Long,
    val subItemId: Long,
    val completeStatusId: Long,
    val subItemType: String
)

/*
 * Value pair of a required targetId and a required Boolean status, compared by value.
 */
package com.dalsatec.patient.bean

data class ReqFollow (
    val targetId: Int,
    val status: Boolean
)

/*
 * Holds an update check result as immutable, non-nullable fields; the empty class body adds no
 * members.
 */
package com.dalsatec.patient.bean

data class UpdateBean(
    val updateRequired: Boolean,
    val clientType: String,
    val content: String,
    val forceable:Boolean,
    val isLast: Boolean,
    val resUrl: String,
    val userType: String,
    val version: String
) {

}

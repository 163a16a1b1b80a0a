/*
 * Three required fields; none is nullable, so each must be supplied.
 */
package com.dalsatec.patient.bean

data class Author(
    val status: String,
    val rankName: String,
    val userRoleVO: Int
)

/*
 * Carries only a list of integer ids as a single immutable value.
 */
package com.dalsatec.doctor.bean

data class ColumnBody(
    val ids: List<Int>
)

/*
 * Wraps a single integer id in an immutable data class.
 */
package com.dalsatec.patient.bean

data class Vos(
    val id: Int
)

/*
 * Wraps a single icon string in an immutable data class.
 */
package com.dalsatec.patient.bean

data class Custom2(
    val icon: String
)

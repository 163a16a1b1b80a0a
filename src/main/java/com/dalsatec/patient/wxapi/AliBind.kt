/*
 * Carries one string, aliBindParam, as an immutable value with data-class equality.
 */
package com.dalsatec.patient.wxapi

data class AliBind(
    val aliBindParam: String
)

/*
 * Wraps a single non-null, read-only DiseasePage value in a data class.
 */
package com.dalsatec.patient.bean

data class UserColumnBody(
    val diseasePage: DiseasePage
)

/*
 * Immutable food record; description and img are optional, defaulting to null.
 */
package com.dalsatec.patient.bean

data class Food(
    val subItemId: Long,
    val id: Int,
    val gmtUpdate: String,
    val name: String,
    val description: String? = null,
    val img: String? = null,
    val status: String?
)

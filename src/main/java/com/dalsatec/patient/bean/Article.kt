/*
 * Holds nine read-only fields; only id and status accept null.
 */
package com.dalsatec.patient.bean

data class Article(
    val subItemId: Long,
    val id: Int?,
    val gmtUpdate: String,
    val authorId: Int,
    val title: String,
    val summary: String,
    val content: String,
    val type: String,
    val status: String?
)

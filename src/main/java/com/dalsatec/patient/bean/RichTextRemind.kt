/*
 * Holds a remind entry; imageUrls and remindDate default to null.
 */
package com.dalsatec.patient.bean

data class RichTextRemind(
    val id: Long,
    val imageUrls: List<ArticleUrl>? = null,
    val context: String,
    val remindDate: String? = null,
    val status: String?
)

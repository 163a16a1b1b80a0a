/*
 * Compact record with id, title, summary and a nullable list of ArticleUrl.
 */
package com.dalsatec.patient.bean

data class ArticleSimpleInfo(
    val id: Int,
    val title: String,
    val summary: String,
    val imgList: List<ArticleUrl>?
)

/*
 * Read-only parameters where current defaults to 1 and size to 20.
 */
package com.dalsatec.patient.bean

data class ArticlePageReq(
    val userId: Int,
    val isHomePage: Boolean,
    val isRecommended: Boolean,
    val label: String,
    val current: Int = 1,
    val size: Int = 20
)

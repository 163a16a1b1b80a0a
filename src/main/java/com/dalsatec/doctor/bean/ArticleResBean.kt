/*
 * Holds one page of ArticleData items alongside four integer paging counters.
 */
package com.dalsatec.doctor.bean

import com.dalsatec.patient.bean.ArticleData

data class ArticleResBean(
    val current: Int,
    val `data`: List<ArticleData>,
    val pages: Int,
    val size: Int,
    val total: Int
)

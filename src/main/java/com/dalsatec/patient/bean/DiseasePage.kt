/*
 * Carries one page of Record results along with paging counters such as current, pages, size and
 * total.
 */
package com.dalsatec.patient.bean

data class DiseasePage(
    val countId: Any,
    val current: Int,
    val hitCount: Boolean,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)

/*
 * Holds a topic's counts, ordering value, text and time range as immutable fields, where only
 * label may be null.
 */
package com.dalsatec.patient.bean

data class Topic(
    val contentTotal: Int,
    val id: Int,
    val label: String?,
    val orderd: Int,
    val remark: String,
    val startTime: String,
    val endTime: String,
    val title: String,
    val viewsTotal: Int,
    val discussTotal: Int

)

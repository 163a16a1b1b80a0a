/*
 * Holds content, answer and remark text with correctNumber, wrongNumber, joinNumber and pageView
 * as Int counts; timestamps and status stay Strings.
 */
package com.dalsatec.patient.bean

data class RefuteRumourBean(
    val accuracy: Any,
    val answer: String,
    val content: String,
    val correctNumber: Int,
    val createdBy: String,
    val erroRate: Any,
    val gmtCreate: String,
    val gmtUpdate: String,
    val id: Int,
    val isChoose: Any,
    val joinNumber: Int,
    val pageView: Int,
    val remark: String,
    val showTime: String,
    val status: String,
    val updateBy: String,
    val wrongNumber: Int
)

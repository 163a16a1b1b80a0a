/*
 * Groups day target records under one shared title.
 */
package com.dalsatec.patient.bean

data  class DayTargetRecordList(
    val title: String,
    val itemList: List<DayTargetRecordItem>
)

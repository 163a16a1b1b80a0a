/*
 * Holds one record's content, disease, image URL and Int id and total; fields typed Any accept any
 * non-null value.
 */
package com.dalsatec.patient.bean

data class Record(
    val content: String,
    val createdBy: Any,
    val disease: String,
    val gmtCreate: Any,
    val gmtUpdate: Any,
    val id: Int,
    val imgUrl: String,
    val ordered: Any,
    val status: Any,
    val total: Int,
    val totalRecords: Any,
    val updateBy: Any
)

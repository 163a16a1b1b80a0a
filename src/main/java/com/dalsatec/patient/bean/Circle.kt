/*
 * Holds one circle's id, name, logo URL, status, disease fields and various totals.
 */
package com.dalsatec.patient.bean

/**
 * Several fields are typed Any; the optional totals are nullable Strings, except total, a nullable
 * Int.
 */
data class Circle(
    val contentTotal: Any,//圈子话题数量
    val createdBy: Any,
    val diseaseId: Any,
    val diseaseName: Any,
    val id: Int,//圈子id
    val logoUrl: String,//圈子图片
    val name: String,//圈子名称
    val status: String,
    val userTotal: String?,
    val total:Int?,
    val viewsTotal: String?,
    val circleContentTotal: String?,
    val groupTotal: String?
)

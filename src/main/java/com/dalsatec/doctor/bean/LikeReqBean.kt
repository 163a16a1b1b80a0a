/*
 * Immutable record of a flag, two integer ids and a type string; other fields have defaults, so
 * callers may omit them.
 */
package com.dalsatec.doctor.bean

data class LikeReqBean(
    val doLikeFlag: Boolean,
    val articleId: Int,
    val userId: Int,
    val likeType: String,
    val commentId: Int = 0,
    val id: Int = 0,
    val gmtUpdate: String? = "",
    val gmtCreate: String? = "",
    val createdBy: String? = "",
    val updateBy: String? = ""
)

/*
 * Holds one group's fields as an immutable value; only isOwner, remark, sort and topping may be
 * null, and circleId accepts any non-null type.
 */
package com.dalsatec.doctor.bean

data class GroupDetailBean (
    val circleId: Any,
    val delFlag: Boolean,
    val icon: String,
    val id: Int,
    val isCircle: Boolean,
    val isOwner: Boolean?,
    val isTeam: Boolean,
    val maxusers: Int,
    val ope: Int,
    val owner: String,
    val remark: String?,
    val size: Int,
    val sort: Int?,
    val tid: Long,
    val tname: String,
    val topping: Int?
)

/*
 * Immutable value holder bundling owner, members, message and member list fields.
 */
package com.dalsatec.patient.bean

data class AddChatGroupReq(
    val magree: Int,
    val members: String,
    val msg: String,
    val owner: String,
    val tid: Long,
    val userChatGroupMembers: List<UserChatGroupMember>
)

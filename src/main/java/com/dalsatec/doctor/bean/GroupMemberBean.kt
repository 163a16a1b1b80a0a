/*
 * Holds one group member record as an immutable value whose equality, hashing and copy come from
 * every constructor property.
 */
package com.dalsatec.doctor.bean

/**
 * Properties typed Any accept any non-null object, so readers must cast them; nullable properties
 * may be null, while every other property must be non-null at construction.
 */
data class GroupMemberBean(
    val accid: String,
    val allowLeaderPatientView: Int?,
    val allowLeaderPlanView: Int?,
    val allowMemberPatientView: Int?,
    val allowMemberPlanView: Int?,
    val avatarUrl: String,
    val custom: Any,
    val custom2: Any,
    val departmentName: String?,
    val hospitalName: String?,
    val id: Int,
    val idCard: Any,
    val inviteUser: String,
    val isOwner: Boolean,
    val mute: Any,
    val name: String?,
    val nick: String,
    val nickName: String,
    val ope: Any,
    val owner: Any,
    val rankName: String?,
    val remark: String,
    val schoolName: String?,
    val specialityName: String?,
    val status: String,
    val tid: Long,
    val topping: Int,
    val userId: Int,
    val userRoleVO: Int?,
    val userType: String
)

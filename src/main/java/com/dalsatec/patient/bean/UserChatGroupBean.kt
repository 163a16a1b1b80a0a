/*
 * Holds one chat group record: its id tid, name, icon, owner, member count, flags and the member
 * list.
 */
package com.dalsatec.patient.bean

/**
 * Only alreadyGrouped is var, so it can change after construction; fields typed Any take any
 * non-null value.
 */
data class UserChatGroupBean(
    var alreadyGrouped: Boolean,
    val circleId: Any,//圈子id
    val createdBy: String,
    val delFlag: Boolean,
    val gmtCreate: String,//创建时间
    val gmtUpdate: String,//更新时间
    val icon: String,//头像
    val id: Int,
    val isCircle: Boolean,//是否是圈子
    val isOwner: Any,
    val isTeam: Boolean,
    val maxusers: Int,
    val ope: Any,
    val owner: String,//创建者账号
    val remark: Any,
    val size: Int,//	群成员数量
    val sort: Int,
    val tid: Long,//群id
    val tname: String,//群名称
    val updateBy: String,
    val userChatGroupMembers: List<UserChatGroupMember>//群成员
)

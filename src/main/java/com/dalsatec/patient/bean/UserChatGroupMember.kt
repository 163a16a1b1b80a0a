/*
 * Holds one group member: accid, nick, remark, a Custom2 value and group tid.
 */
package com.dalsatec.patient.bean

data class UserChatGroupMember(
    val accid: String,
    val custom2: Custom2,
    val nick: String,//用户名称
    val remark: String,//备注
    val tid: Long
)

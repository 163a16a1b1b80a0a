/*
 * Holds one chat message: its ids, sender, client and message type, send time, text body and the
 * sender's profile.
 */
package com.dalsatec.patient.im.bean

/**
 * msgid : 用客户端生成的消息id
 * msgidclient : 用户端clientId比如imei
 * sendtime : 时间戳
 * fromclienttype : 1
 * type : 1
 * body : {
 * msg:"文本消息"
 * }
 */


data class SessionBean(
    val body: Body,
    val from: String,
    val fromclienttype: Int,
    val msgid: String,
    val msgidclient: String,
    val sendtime: Long,
    val type: Int,
    val userVO: UserVO
) {
    /**
     * Message content as one text string.
     */
    data class Body(
        val msg: String
    )

    /**
     * Sender profile; only rankName is nullable, and userRoleVO accepts any type.
     */
    data class UserVO(
        val avatarUrl: String,
        val birthday: String,
        val gender: String,
        val id: Int,
        val imAccId: String,
        val nickName: String,
        val rankName: String?,
        val status: String,
        val userRoleVO: Any,
        val userType: String
    )
}

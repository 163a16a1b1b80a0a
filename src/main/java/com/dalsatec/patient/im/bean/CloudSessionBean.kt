/*
 * Holds one cloud conversation record as plain data. It has an optional group part (tid with
 * GroupVO), an optional peer part (accid with User), and the latest message with its type and the
 * session update time.
 */
package com.dalsatec.patient.im.bean

data class CloudSessionBean(
    val tid: String?,
    val groupVO: GroupVO?,
    val lastMsg: LastMsg,
    val lastMsgType: String,
    val sessionType: Int,
    val updateTime: Long,        //会话更新时间
    val accid: String?,
    val user: User?,
) {

    data class GroupVO(
         val id: Int,
         val tid: Long,
         val tname: String,
         val icon: String,
         val size: Int
    )

    /**
     * Here time is kept as a String, not a Long like updateTime, and attach, ext and body may be
     * null.
     */
    data class LastMsg(
        val msgIdClient: String,
        val fromClientType: String,
        val from: String,
        val attach: String?,
        val ext: String?,
        val msgIdServer: Long,
        val time: String,
        val body: String?,
        val type: Int
    )

    data class User(
        val avatarUrl: String,
        val birthday: String,
        val gender: String,
        val id: Int,
        val imAccId: String,
        val nickName: String,
        val rankName: String,
        val status: String,
        val userType: String
    )

}

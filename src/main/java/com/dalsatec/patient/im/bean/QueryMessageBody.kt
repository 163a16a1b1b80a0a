package com.dalsatec.patient.im.bean

/**
 * 历史消息查询条件，云端会话查询字段
 */
data class QueryMessageBody(val lastMessageId: String? = null,    //查询的离线消息中的最后一条id
                               val beginTime: Long?,         //查询开始的时间戳
                               val endTime: Long?,           //查询结束的时间戳
                               val to: Int)

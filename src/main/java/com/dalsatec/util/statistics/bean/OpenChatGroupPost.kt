package com.dalsatec.util.statistics.bean

/**
 * operationType is a String code, not an Int; userId defaults to null when omitted.
 */
data class OpenChatGroupPost(
    /**
     * 操作类型：1 - 初次创建入团 2 - 解散医生团队3 - 退出医生团队 4 - 医生重新入团
     */
    val operationType: String,
    /**
     * 医生团队的groupId
     */
    val groupId: String,
    /**
     * 若未登录，上传为null
     */
    val userId: Int? = null
)

package com.dalsatec.util.statistics.bean

/**
 * clientType is a String, so the code is sent as text; userId defaults to null.
 */
data class LaunchAppPost(
    /**
     * @param clientType 0 - Android， 1 - IOS
     */
    val clientType: String,
    /**
     * 若未登录，上传为null
     */
    val userId: Int? = null
)

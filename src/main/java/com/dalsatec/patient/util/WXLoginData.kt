package com.dalsatec.patient.util

/**
 * 微信登录返回信息
 */
data class WXLoginData(
    val nickname: String?,
    val avatarUrl: String?,
    val openid: String,
    val userType: String
)

package com.dalsatec.doctor.bean

//主题关注
data class FollowReqBean(
    val targetId: Int,
    val status: Boolean
)

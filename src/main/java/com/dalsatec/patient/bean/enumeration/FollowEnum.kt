package com.dalsatec.patient.bean.enumeration

/**
 * Follow relation between the current user and another user, by constant name as the server sends
 * it. Followed and Mutual_Attention both mean the current user follows the other one.
 */
enum class FollowEnum(val desc: String) {
    Not_Followed("关注"),
    Followed("已关注"),
    Fans("回关"),
    Mutual_Attention("互相关注")
}

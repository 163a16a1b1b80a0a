/*
 * Same shape as ReqArticleLike but keyed by commentId, with likeType defaulting to
 * "Forum_Article".
 */
package com.dalsatec.patient.bean

data class ReqLike(
    val commentId: Int,
    val doLikeFlag: Boolean,
    val likeType: String="Forum_Article"
)

/*
 * Holds an articleId and doLikeFlag, with likeType defaulting to "Article" when omitted.
 */
package com.dalsatec.patient.bean

data class ReqArticleLike (
    val articleId:Int,
    val doLikeFlag:Boolean,
    val likeType:String="Article"
)

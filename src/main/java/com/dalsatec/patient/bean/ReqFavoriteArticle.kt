/*
 * Carries doFavoriteFlag and articleId, while userId may be omitted and then stays null.
 */
package com.dalsatec.patient.bean

data class ReqFavoriteArticle (
    val doFavoriteFlag:Boolean,
    val articleId:Int,
    val userId:Int?=null
)

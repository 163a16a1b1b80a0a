package com.dalsatec.doctor.bean

//收藏文章(文章)
data class FavoriteReqBean(
    val doFavoriteFlag: Boolean,
    val articleId: Int,
    val userId: Int,
    val id: Int=0,
    val gmtUpdate: String?="",
    val gmtCreate: String?="",
    val createdBy: String?="",
    val updateBy: String?=""
)

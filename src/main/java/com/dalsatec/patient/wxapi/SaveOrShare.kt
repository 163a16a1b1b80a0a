package com.dalsatec.patient.wxapi

/**
 * 保存或分享图片
 */
data class SaveOrShare(
    val imageUrl: String?,
    val actionType: Int
)

package com.dalsatec.util.live

// 实名验证接口Request
data class LiveDetectWithIdCardReqBean(
    val secretId: String = "YOUR_SECRET_ID",
    val businessId: String = "YOUR_BUSINESS_ID",
    val version: String = "v1",
    val timestamp: Number = System.currentTimeMillis(),
    val nonce: Number = (1..1000).random(),
    var signature:String = "",
    val signatureMethod: String = "",
    val cardNo: String,
    val name: String,
    val token: String,
    val needAvatar: String,
    val picType: String,
    val dataId: String
)

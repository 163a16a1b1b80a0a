package com.dalsatec.util.live

// 实名验证接口Response
data class LiveDetectWithIdCardResponseBean(
    // 比对状态
    val status: Int,
    val faceMatched: Int,
    // 相似度
    val similarityScore: Double,
    // 系统错误原因
    val reasonType: Int,
    // 任务id
    val taskId: String,
    // 图片类型
    val picType: Int,
    //人像正脸照
    val avatar: String,
    //人像动作照
    val actionImages: List<String>,
    // 是否已经扣费
    val isPayed: Int
)

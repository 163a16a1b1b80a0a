package com.dalsatec.doctor.bean

/**
 * 知识库信息 bean
 */
data class KnowledgeInfo(
    val title: String,
    val summary: String,
    val id: Int
)

/*
 * Immutable record of one evaluation item; evaImg is untyped, and evaImg and source default to
 * null.
 */
package com.dalsatec.patient.bean

data class Evaluate(
    val subItemId: Long,
    val id: Long,
    val name: String,
    val evaNum: Long,
    val evaTime: Long,
    val evaTotal: Long,
    val evaImg: Any? = null,
    val qaId: Long,
    val qaUrl: String,
    val type: EvaluateType,
    val status: String?,
    val source: SourceType? = null
)

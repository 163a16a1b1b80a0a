/*
 * Holds per-category message counts (system, comment, follow) with a total field and untyped user
 * messages.
 */
package com.dalsatec.patient.bean

data class MsgCount(
    val sysCount: Int,
    val commentCount: Int,
    val followCount: Int,
    val sumCount: Int,
    val userMessages: Any
)

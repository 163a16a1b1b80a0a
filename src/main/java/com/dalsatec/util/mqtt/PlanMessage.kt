/*
 * Builds a flat JSON object by string template; every field is Long, so nothing needs escaping.
 */
package com.dalsatec.util.mqtt

data class PlanMessage(
    val planId: Long,
    val itemId: Long,
    val subItemId: Long,
    val userId: Long
) {
    fun toJson(): String {
        return """{"planId":$planId,"itemId":$itemId,"subItemId":$subItemId,"userId":$userId}"""
    }
}

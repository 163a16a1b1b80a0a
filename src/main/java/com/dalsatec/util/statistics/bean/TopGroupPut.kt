/*
 * Request bean for StatisticsRepository.topUserChatGroup, which is marked deprecated.
 */
package com.dalsatec.util.statistics.bean

data class TopGroupPut(
    val tid: String,
    val accid: String,
    val topping: Int
)

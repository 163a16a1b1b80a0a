/*
 * Request bean carrying the action URL that StatisticsRepository.appFront reports.
 */
package com.dalsatec.util.statistics.bean

data class AppFrontPost(
    val actionUrl: String
)

/*
 * Pairs a list of Circle values with a list of Topic values.
 */
package com.dalsatec.patient.bean

data class CircleTitleList(
    val circleList: List<Circle>,
    val topicList: List<Topic>
)

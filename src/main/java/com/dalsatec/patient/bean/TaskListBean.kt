/*
 * Splits tasks into complete and uncomplete lists, and either list may be null.
 */
package com.dalsatec.patient.bean

data class TaskListBean(
    val completeTaskList: List<TaskItem>?,
    val unCompleteTaskList: List<TaskItem>?
)

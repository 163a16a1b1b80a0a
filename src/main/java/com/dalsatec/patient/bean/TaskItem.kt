/*
 * Holds one task, described only by its non-null name.
 */
package com.dalsatec.patient.bean

data class TaskItem(
    val taskName: String
)

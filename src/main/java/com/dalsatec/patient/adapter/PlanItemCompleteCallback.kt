/*
 * Receives plan sub-item completions with a body, plan item completions by id, and dialog close
 * requests.
 */
package com.dalsatec.patient.adapter

import com.dalsatec.patient.bean.ReqCompleteSubTask

interface PlanItemCompleteCallback {
    fun planSubItemComplete(body: ReqCompleteSubTask)
    fun planItemComplete(id: Long)
    fun closeDialog()
}

/*
 * Enumerates three evaluation kinds, each paired with a fixed text label.
 */
package com.dalsatec.patient.bean

enum class EvaluateType(val label: String) {
    Scale("量表"),
    Questionnaire("问卷"),
    Evaluation("测评")
}

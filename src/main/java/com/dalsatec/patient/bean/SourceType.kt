/*
 * Two-constant enum; each str matches its constant's name exactly.
 */
package com.dalsatec.patient.bean

enum class SourceType(val str: String)  {
    qa_zt("qa_zt"), qa_star("qa_star")
}

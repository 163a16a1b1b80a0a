/*
 * Groups a list of Tag values under a single type name.
 */
package com.dalsatec.patient.bean

data class DietTag(
        val tagList: List<Tag>,
        val typeName: String
)

/*
 * Wraps a nullable list of SelectTagBody as tagRelations, so null and an empty list stay distinct.
 */
package com.dalsatec.patient.bean

data class TagBody(
    val tagRelations: List<SelectTagBody>?
)

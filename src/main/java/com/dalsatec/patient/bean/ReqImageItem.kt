/*
 * Holds an imageUrl and a bizType string, both required and non-null.
 */
package com.dalsatec.patient.bean

data class ReqImageItem (
    val imageUrl: String,
    val bizType: String
)

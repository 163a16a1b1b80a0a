/*
 * Wraps a list of ReqImageItem values as one request body.
 */
package com.dalsatec.patient.bean

data class ReqSaveImg(
    val images: List<ReqImageItem>
)

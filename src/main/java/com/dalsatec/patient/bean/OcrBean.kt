/*
 * Pairs recognized text content with its image URL, a child JSON string and an ImageType.
 */
package com.dalsatec.patient.bean

data class OcrBean(
    val content: String, val imgUrl: String,
    val childJson: String, val type: ImageType
)

/*
 * Holds two non-null strings, imgurl and url, as one immutable value.
 */
package com.dalsatec.doctor.bean

data class BannerBean(
    val imgurl: String,
    val url: String
)

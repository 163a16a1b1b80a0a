/*
 * Parcelable via @Parcelize; omitted imgLong and imgWide default to 0, imgType to picture.
 */
package com.dalsatec.patient.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleUrl(
    val imageUrl: String,
    val imgLong: Int?=0,
    val imgWide: Int?=0,
    val imgType: String?="picture"
) : Parcelable

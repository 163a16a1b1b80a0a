/*
 * Describes a tool entry: a drawable resource icon, a name and a router string.
 */
package com.dalsatec.doctor.bean

import androidx.annotation.DrawableRes

data class ToolFunction(
    @DrawableRes val icon: Int,

    val name: String,
    val router: String,
)

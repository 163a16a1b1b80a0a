/*
 * Immutable entry: id and ordered integers plus icon, name, router, type strings.
 */
package com.dalsatec.doctor.bean

data class CommonFunction(
    val icon: String,
    val id: Int,
    val name: String,
    val ordered: Int,
    val router: String,
    val type: String
)

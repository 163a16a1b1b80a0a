/*
 * Serializable recursive node: childColumns holds nested BaseColumn entries; userId, ordered and
 * childColumns default to null.
 */
package com.dalsatec.patient.bean

import java.io.Serializable

data class BaseColumn(
    val columnId: Int,
    val columnName: String,
    val userId: Int? = null,
    val ordered: Int? = null,
    val childColumns: List<BaseColumn>? = null,
) : Serializable

/*
 * Wraps a list of integer ids in a single immutable value.
 */
package com.dalsatec.patient.bean

data class GroupTargetReq(
     val ids:List<Int>
)

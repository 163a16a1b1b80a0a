/*
 * Holds one scan-code entry; only schoolName and specialityName are nullable, and userRoleVO is an
 * Int.
 */
package com.dalsatec.patient.bean

data class ScanCodeItem(
    val avatarUrl: String,
    val departmentName: String,
    val doctorName: String,
    val hospitalName: String,
    val rankName: String,
    val scanCodeId: Int,
    val scanCodeTime: String,
    val imAccId: String,
    val schoolName: String?,
    val specialityName: String?,
    val userRoleVO: Int
)

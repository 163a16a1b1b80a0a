/*
 * Immutable record of one user: three integer ids, profile strings, and two integer codes.
 */
package com.dalsatec.doctor.bean

data class AuthorizedUser(
    val id: Int,
    val authorizedId: Int,
    val beAuthorizedId: Int,
    val avatarUrl: String,
    val nickName: String,
    val phone: String,
    val accountType: Int,
    val loginStatus: Int
)

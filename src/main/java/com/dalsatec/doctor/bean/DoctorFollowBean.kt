package com.dalsatec.doctor.bean

/**
 * A doctor the current doctor follows, as listed in the consultation room.
 */
data class DoctorFollowBean(
    val id: Int = 0,
    val name: String = "",
    val avatarUrl: String? = null,
    val imAccId: String? = null,
    val hospitalName: String? = null,
    val departmentName: String? = null,
    val rankName: String? = null
)

package com.dalsatec.patient.bean.enumeration

/**
 * Kind of account that wrote an article or post, by constant name as the server sends it.
 */
enum class UserType(val desc: String) {
    patient("患者"),
    doctor("医生"),
    student("医学生"),
    admin("管理员")
}

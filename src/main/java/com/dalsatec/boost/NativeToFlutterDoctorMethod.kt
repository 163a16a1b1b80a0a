package com.dalsatec.boost

/**
 * Only the string values matter outside Kotlin; keep them when renaming.
 */
object NativeToFlutterDoctorMethod {
    /**
     * setBeAuthed 设置需要身份验证的标识
     * hk/setToken 设置用户token
     * doctor/addPatient 启动 页面 添加患者
     * **/
    const val setBeAuthed = "setBeAuthed"
    const val setToken = "hk/setToken"
    const val addPatient = "doctor/addPatient"
}

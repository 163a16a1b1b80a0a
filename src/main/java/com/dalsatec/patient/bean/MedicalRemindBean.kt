package com.dalsatec.patient.bean

/**
 * 就诊提醒模块 - 数据类
 */

data class MedicalRemindBean(
    val date: String,
    val hourVOS: List<HourVOSBean>
)

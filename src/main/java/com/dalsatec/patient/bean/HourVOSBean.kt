package com.dalsatec.patient.bean

/**
 * 就诊提醒模块 - 数据类
 */

data class HourVOSBean(val time: String, val vos: List<Vos>)

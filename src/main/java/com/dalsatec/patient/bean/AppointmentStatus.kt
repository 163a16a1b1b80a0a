/*
 * Four appointment states, each carrying a fixed display label string.
 */
package com.dalsatec.patient.bean

enum class AppointmentStatus(val label: String) {
    order("预约中"),
    cancel("取消"),
    visit("已经就诊"),
    expire("过期")
}

/*
 * Enum whose twelve constants each carry a distinct integer id, 1 to 12 in declaration order.
 */
package com.dalsatec.patient.bean

enum class HKPlanIndexType(val id : Int) {
    BMI(1), HEIGHT(2), WEIGHT(3), BLOODSWEETBEFORE(4), BLOODSWEETAFTER(5), HEART(6), BLOODPRESSUREOPEN(7), BLOODPRESSURECLOSE(8), SLEEP(9), SPORT(10), BLOODSWEET(11), BLOODPRESSURE(12)
}

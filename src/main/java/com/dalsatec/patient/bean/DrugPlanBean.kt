/*
 * Models one date's drug schedule as nested data classes: the date holds time slots in hourVOS,
 * and each slot lists its dose entries in vos.
 */
package com.dalsatec.patient.bean

data class DrugPlanBean(
    val date: String,
    val hourVOS: List<HourVOS>
) {
    data class HourVOS(
        val time: String,
        val vos: List<Vo>
    ) {
        /**
         * Fields typed Any have no fixed shape, so callers must check their type before use. Only
         * taboo and attention may be null.
         */
        data class Vo(
            val doseUnit: String,
            val drugContraindication: Any,
            val drugCycle: String,
            val drugDays: Any,
            val drugDose: String,
            val drugFrequency: String,
            val drugFrequencyDetail: Any,
            val drugName: String,
            val drugPlanId: Long,
            val firstRemindTime: String,
            val id: Int,
            val isNotice: Any,
            val isRemind: Boolean,
            val isUseDrug: Boolean,
            val leftTime: String,
            val remindContent: String,
            val remindTime: String,
            val remindTimes: Any,
            val status: String,
            val taboo: String?,
            val attention: String?
        )
    }
}

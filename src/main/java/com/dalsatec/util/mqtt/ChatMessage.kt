/*
 * Immutable value holding chatSurplus, doctor and patient ids, and a timestamp.
 */
package com.dalsatec.util.mqtt

data class ChatMessage(
    val chatSurplus: Int,
    val doctorId: Int,
    val patientId: Int,
    val timestamp: Long
)

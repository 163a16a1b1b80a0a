/*
 * Holds a drug's ids, type, common name and company; only status may be null.
 */
package com.dalsatec.patient.bean

data class Drug(
        val subItemId: Long,
        val id: Int,
        val type: String,
        val commonName: String,
        val company: String,
        val status: String?
)

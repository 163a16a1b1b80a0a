/*
 * Immutable record of names and two QR code strings, which getHealthManger returns or null.
 */
package com.dalsatec.util.qr

data class HealthManagerBean(
    val hospitalName: String,
    val name: String,
    val qrCode: String,
    val qrCode2: String,
    val rankName: String
)

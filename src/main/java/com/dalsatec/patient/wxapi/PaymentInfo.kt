/*
 * Bundles order identifiers, a payment channel, a WxPaymentInfo and an aliPaymentInfo string.
 */
package com.dalsatec.patient.wxapi

data class PaymentInfo(
    val insertId: String,
    val orderCode: String,
    val payChannel: String,
    val wxPaymentInfo: WxPaymentInfo,
    val aliPaymentInfo: String
)

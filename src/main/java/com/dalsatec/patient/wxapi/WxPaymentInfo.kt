/*
 * Holds the seven string fields that myWXPay copies into a WeChat PayReq.
 */
package com.dalsatec.patient.wxapi

data class WxPaymentInfo(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val pkg: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)

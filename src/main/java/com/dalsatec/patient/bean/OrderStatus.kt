/*
 * Lists order payment and refund states, each with a Chinese display label.
 */
package com.dalsatec.patient.bean

enum class OrderStatus(val label: String) {
    pending("待支付"),
    paid("已支付"),
    refunding("退款中"),
    refundOk("同意退款"),
    refundNo("拒绝退款"),
    refunded("已退款待确认"),
    confirm_refunded("已退款已确认"),
}

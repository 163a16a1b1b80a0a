/*
 * Data holder for an order result: an insert id and an order code as strings, a pay channel and
 * the wx and ali payment info as untyped objects, and an optional consultation count. The 18-digit
 * sample insert id is larger than an int can hold, which a String field carries without loss.
 */
package com.dalsatec.doctor.bean;

public class AddOrderBody {


    /**
     * insertId : 211018150160209775
     * orderCode : 211018151
     * payChannel : null
     * wxPaymentInfo : null
     * aliPaymentInfo : null
     * consultationNum : null
     */

    private String insertId;
    private String orderCode;
    /**
     * payChannel and both payment info fields are typed Object, so any value fits, including null
     * as in the sample. Callers must cast what they read.
     */
    private Object payChannel;
    private Object wxPaymentInfo;
    private Object aliPaymentInfo;
    /**
     * Integer rather than int, so an absent count stays null, as in the sample, instead of
     * becoming 0.
     */
    private Integer consultationNum;

    public String getInsertId() {
        return insertId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Object getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(Object payChannel) {
        this.payChannel = payChannel;
    }

    public Object getWxPaymentInfo() {
        return wxPaymentInfo;
    }

    public void setWxPaymentInfo(Object wxPaymentInfo) {
        this.wxPaymentInfo = wxPaymentInfo;
    }

    public Object getAliPaymentInfo() {
        return aliPaymentInfo;
    }

    public void setAliPaymentInfo(Object aliPaymentInfo) {
        this.aliPaymentInfo = aliPaymentInfo;
    }

    public Integer getConsultationNum() {
        return consultationNum;
    }

    public void setConsultationNum(Integer consultationNum) {
        this.consultationNum = consultationNum;
    }
}

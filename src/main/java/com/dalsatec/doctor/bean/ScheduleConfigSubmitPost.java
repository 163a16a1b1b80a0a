/*
 * Data holder for a schedule submission: a doctor id, a list of patient ids, integer settings for
 * type, month count, custom-date switch and continued sending, plus the custom and send dates kept
 * as strings. Fields are package-private, so same-package code can also set them directly.
 */
package com.dalsatec.doctor.bean;

import java.util.List;

public class ScheduleConfigSubmitPost {

    int doctorId;
    /**
     * The setter stores and the getter returns the same list reference, so changes the caller
     * makes to that list later show up here.
     */
    List<Integer> patientIds;
    int type;
    int monthNum;
    /**
     * Int flags rather than booleans; this class does not check their values.
     */
    int isCustomDate;
    /**
     * Both dates are plain strings; no format is checked or parsed here.
     */
    String customDate;
    String sendDate;
    int continueSending;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public List<Integer> getPatientIds() {
        return patientIds;
    }

    public void setPatientIds(List<Integer> patientIds) {
        this.patientIds = patientIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public int getIsCustomDate() {
        return isCustomDate;
    }

    public void setIsCustomDate(int isCustomDate) {
        this.isCustomDate = isCustomDate;
    }

    public String getCustomDate() {
        return customDate;
    }

    public void setCustomDate(String customDate) {
        this.customDate = customDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public int getContinueSending() {
        return continueSending;
    }

    public void setContinueSending(int continueSending) {
        this.continueSending = continueSending;
    }

}

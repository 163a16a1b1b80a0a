package com.dalsatec.doctor.bean;

/**
 * Count of one kind of record of a patient (patient/patient/getPatientRecordDetail).
 */
public class RecordDetail {

    /** "预约记录", "在线咨询记录" or "就诊记录". */
    private String recordType;
    /** Number of records of that type; may be null. */
    private Integer num;

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}

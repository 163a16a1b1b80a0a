package com.dalsatec.patient.bean;

import java.util.List;

/**
 * Body of patient/patient-daily-record/completeTask (Rx API): marks plan items of a date as done.
 */
public class CompletePlan {

    private String patientId;
    private String date;
    /** Ids of the completed further-visit plans, scales or questionnaires. */
    private List<Long> completeIds;
    private String status;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Long> getCompleteIds() {
        return completeIds;
    }

    public void setCompleteIds(List<Long> completeIds) {
        this.completeIds = completeIds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

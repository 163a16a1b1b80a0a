package com.dalsatec.doctor.bean;

import java.util.List;

/**
 * Body of doctor/consultation-room/changePatientLabel: the full set of labels the patient gets.
 */
public class ChangeLabel {

    private String patientId;
    private List<Integer> labelIds;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public List<Integer> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Integer> labelIds) {
        this.labelIds = labelIds;
    }
}

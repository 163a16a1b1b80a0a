/*
 * Request body pairing a patient id, held as a string, with the id of the group to move that
 * patient into; plain getters and setters only.
 */
package com.dalsatec.doctor.bean;

/**
 * Body of doctor/consultation-room/changePatientGroup: moves the patient into one group.
 */
public class ChangeGroup {

    private String patientId;
    private int groupId;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}

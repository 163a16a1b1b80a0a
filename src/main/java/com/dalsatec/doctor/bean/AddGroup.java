package com.dalsatec.doctor.bean;

/**
 * Body of doctor/patient/addGroup: a new patient group of the doctor.
 */
public class AddGroup {

    private int doctorId;
    private String groupName;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

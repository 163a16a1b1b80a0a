/*
 * Data holder for a label name and a doctor id, with plain getters and setters.
 */
package com.dalsatec.doctor.bean;

public class AddLabel {


    /**
     * labelName : abc
     * doctorId : 1
     */


    private int doctorId;
    private String labelName;

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}

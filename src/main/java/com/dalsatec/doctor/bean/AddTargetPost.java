package com.dalsatec.doctor.bean;

import java.util.List;

/**
 * Body of patient/body/addTargetRelation and addTargetAndConfig: the health targets a doctor puts on a
 * patient's management plan.
 */
public class AddTargetPost {

    private int patientId;
    private int doctorId;
    /** Check-in schedule to reset together with the targets. */
    private ScheduleConfigSubmitPost scheduleConfigRequest;
    private List<Integer> targetIds;

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public ScheduleConfigSubmitPost getScheduleConfigRequest() {
        return scheduleConfigRequest;
    }

    public void setScheduleConfigRequest(ScheduleConfigSubmitPost scheduleConfigRequest) {
        this.scheduleConfigRequest = scheduleConfigRequest;
    }

    public List<Integer> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(List<Integer> targetIds) {
        this.targetIds = targetIds;
    }
}

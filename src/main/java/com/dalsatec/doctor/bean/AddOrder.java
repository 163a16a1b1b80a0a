package com.dalsatec.doctor.bean;

/**
 * Body of addOrder (a doctor gives a patient free consultations) and bind_free_order (the patient
 * binds the free package of doctorId; the other fields stay 0).
 */
public class AddOrder {

    private int patientId;
    private int doctorId;
    /** Kind of order; 1 is a free consultation package given by the doctor. */
    private int orderMold;
    /** Number of consultations in the package. */
    private int allTimes;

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

    public int getOrderMold() {
        return orderMold;
    }

    public void setOrderMold(int orderMold) {
        this.orderMold = orderMold;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }
}

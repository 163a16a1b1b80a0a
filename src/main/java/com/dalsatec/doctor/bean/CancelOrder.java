package com.dalsatec.doctor.bean;

/**
 * Body of the doctor- and patient-side appointment cancellation.
 */
public class CancelOrder {

    /** Order id. */
    private int id;
    private String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

/*
 * Wraps the single boolean isBlackListPatient, which reads false until it is set.
 */
package com.dalsatec.doctor.bean;

public class DoctorBlackList {


    /**
     * isBlackListPatient : false
     */

    private boolean isBlackListPatient;

    public boolean isBlackListPatient() {
        return isBlackListPatient;
    }

    public void setBlackListPatient(boolean blackListPatient) {
        isBlackListPatient = blackListPatient;
    }
}

/*
 * Holds only the isOpenConsulting flag, which reads false until set. No price field is present.
 */
package com.dalsatec.doctor.bean;

public class DoctorServicePrice {


    /**
     * isOpenConsulting : false
     */

    private boolean isOpenConsulting;

    public boolean isOpenConsulting() {
        return isOpenConsulting;
    }

    public void setOpenConsulting(boolean openConsulting) {
        isOpenConsulting = openConsulting;
    }
}

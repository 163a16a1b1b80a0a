package com.dalsatec.doctor.bean;

/**
 * Only isCircle has a getter and setter. The other fields are private and have no accessors in
 * this class.
 */
public class TeamDetail {


    /**
     * ope : 0
     * tid :
     * tname :
     * icon :
     * owner :
     * isOwner : false
     * isTeam : true
     * isCircle : false
     * topping : 0
     */


    private Integer ope;
    private Integer tid;
    private String tname;
    private String icon;
    private String owner;
    private boolean isOwner;
    private boolean isTeam;
    private boolean isCircle;
    private Integer topping;

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }
}

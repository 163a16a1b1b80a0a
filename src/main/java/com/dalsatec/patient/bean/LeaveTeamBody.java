package com.dalsatec.patient.bean;

/**
 * Body of the leave-team requests: the member accid leaves the team tid.
 */
public class LeaveTeamBody {

    private String tid;
    private String accid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }
}

package com.dalsatec.patient.bean;

/**
 * Body of patient/userChatGroup/setNotify: the notification switch of one member in one team.
 */
public class TeamNotifyBody {

    private String accid;
    private String tid;
    private String tname;
    private String owner;
    /** The switch operation, "1" or "2"; callers send "2" while the team is muted and "1" otherwise. */
    private String ope;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOpe() {
        return ope;
    }

    public void setOpe(String ope) {
        this.ope = ope;
    }
}

package com.dalsatec.patient.bean;

/**
 * Body of patient/userChatGroup/editChatGroup: a new team name or a new team icon; the unset one
 * stays null and is left unchanged.
 */
public class EditTeamNameBody {

    private String tname;
    private String icon;
    private String accid;
    private String owner;
    private String tid;

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

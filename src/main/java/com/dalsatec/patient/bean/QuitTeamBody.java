/*
 * Holds the three strings of a kick request, each read and written only through its own getter and
 * setter with no checks, so any of them stays null until its setter is called.
 */
package com.dalsatec.patient.bean;

/**
 * Body of patient/userChatGroupMember/kick: the owner removes member from the team tid.
 */
public class QuitTeamBody {

    private String tid;
    private String owner;
    private String member;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}

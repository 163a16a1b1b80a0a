/*
 * A plain request body of four String fields with getter and setter pairs. Each field defaults to
 * null, and nothing here checks that any of them is set before sending.
 */
package com.dalsatec.patient.bean;

/**
 * Body of patient/userChatGroupMember/edit: the nickname of a member inside one team.
 */
public class EditNicknameInTeamBody {

    private String nick;
    private String accid;
    private String owner;
    private String tid;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

package com.dalsatec.patient.bean;

/**
 * Body of patient/userCommonWords/add: a new common phrase for the user.
 */
public class AddCommonWordBody {

    private int userId;
    private String content;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

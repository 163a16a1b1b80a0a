package com.dalsatec.patient.bean;

/**
 * Body of patient/userCommonWords/edit: the new text of an existing common phrase.
 */
public class EditCommonWordBody {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

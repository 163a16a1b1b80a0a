package com.dalsatec.patient.bean;

/**
 * A common phrase of the user. id is an int so it can travel as an int extra to the edit screen.
 */
public class CommonWord {

    private int id;
    private String content;
    /** Local only: whether a long phrase is shown in full in the list. */
    private boolean expand;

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

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}

package com.dalsatec.doctor.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A patient group of the doctor. Default groups are the built-in ones; selected marks the group the
 * patient is currently in, and the choose-group screen also toggles it locally.
 */
public class GroupBean {

    private int id;
    private String groupName;
    private int patientCount;
    @JSONField(name = "isDefault", alternateNames = {"default"})
    private boolean isDefault;
    @JSONField(name = "isSelected", alternateNames = {"selected"})
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    @JSONField(name = "isDefault", alternateNames = {"default"})
    public boolean isDefault() {
        return isDefault;
    }

    @JSONField(name = "isDefault", alternateNames = {"default"})
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @JSONField(name = "isSelected", alternateNames = {"selected"})
    public boolean isSelected() {
        return selected;
    }

    @JSONField(name = "isSelected", alternateNames = {"selected"})
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

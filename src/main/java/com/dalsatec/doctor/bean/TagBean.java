/*
 * Data holder for one label: its id, name, patient count, Boolean selected and default flags, and
 * an Integer index. TagListAdapter reads the name and selected flag to draw each row.
 */
package com.dalsatec.doctor.bean;

/**
 * 标签实体类
 */
public class TagBean {

    private Integer labelId;
    private String labelName;
    /**
     * An int, so it reads 0 when never set, unlike the boxed fields, which read null.
     */
    private int patientCount;
    /**
     * A boxed Boolean, so it stays null until set, and TagListAdapter unboxes it when binding.
     */
    private Boolean isSelected;
    private Boolean isDefault;
    private Integer index;

    public Integer getLabelId() {
        return labelId;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getPatientCount() {
        return patientCount;
    }

    public void setPatientCount(int patientCount) {
        this.patientCount = patientCount;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}

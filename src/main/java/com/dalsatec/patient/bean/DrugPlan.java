/*
 * Holds one medication plan as nested data: a date string, then a list of hour groups that each
 * have a time string, and under each group a list of medication entries. DialogDrugPlanAdapter
 * renders the innermost VosDTO entries and reads their drug name, dose, unit and status. The other
 * fields are only carried through getters and setters. There is no logic and no field
 * initializers, so every field, the lists included, is null until set, and callers must check the
 * lists before iterating them.
 */
package com.dalsatec.patient.bean;

import java.util.List;

/**
 * Top level of the plan; the date is kept as text and is never parsed.
 */
public class DrugPlan {

    private String date;
    /**
     * Stays null when never set, so callers need a null check before iterating.
     */
    private List<HourVOSDTO> hourVOS;

    /**
     * Returns the date as stored; its format is whatever was set.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HourVOSDTO> getHourVOS() {
        return hourVOS;
    }

    public void setHourVOS(List<HourVOSDTO> hourVOS) {
        this.hourVOS = hourVOS;
    }

    /**
     * Groups medication entries under one time string.
     */
    public static class HourVOSDTO {
        private String time;
        /**
         * Entries for this slot; DialogDrugPlanAdapter binds items of this element type.
         */
        private List<VosDTO> vos;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns the stored list itself, so changes made through it change this slot.
         */
        public List<VosDTO> getVos() {
            return vos;
        }

        public void setVos(List<VosDTO> vos) {
            this.vos = vos;
        }

        /**
         * One medication entry. Fields typed Object have no declared shape, so any use needs a
         * cast or an instanceof check first. The boxed Integer, Long and Boolean fields can be
         * null, and unboxing a null one throws NullPointerException.
         */
        public static class VosDTO {
            /**
             * The entry id is an Integer while drugPlanId is a Long, so comparing them with equals
             * is always false; convert the values first.
             */
            private Integer id;
            /**
             * Audit-style fields typed Object; they are carried here but none of the adapters in
             * this package reads them.
             */
            private Object gmtUpdate;
            private Object gmtCreate;
            private Object createdBy;
            private Object updateBy;
            private Object userId;
            /**
             * DialogDrugPlanAdapter joins drugName, drugDose and doseUnit with no separator. For
             * example, "Aspirin", "100" and "mg" become "Aspirin100mg".
             */
            private String drugName;
            private String drugDose;
            private String doseUnit;
            private String drugContraindication;
            /**
             * DialogDrugPlanAdapter treats only the exact value "已完成" as done, and shows the "未用药"
             * label when this field is null.
             */
            private String status;
            /**
             * Frequency, first reminder time and cycle are kept as free text; nothing here parses
             * them.
             */
            private String drugFrequency;
            private String firstRemindTime;
            private String drugCycle;
            private Object delFlag;
            /**
             * Boxed, so besides true and false it can be null; check getIsRemind for null before
             * using it as a condition.
             */
            private Boolean isRemind;
            private Long drugPlanId;
            private String remindTime;
            private Object remindContent;
            private Object leftTime;
            private Object drugDays;
            private Object drugFrequencyDetail;
            private Object isNotice;
            private Object remindTimes;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Object getGmtUpdate() {
                return gmtUpdate;
            }

            public void setGmtUpdate(Object gmtUpdate) {
                this.gmtUpdate = gmtUpdate;
            }

            public Object getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(Object gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getDrugDose() {
                return drugDose;
            }

            public void setDrugDose(String drugDose) {
                this.drugDose = drugDose;
            }

            public String getDoseUnit() {
                return doseUnit;
            }

            public void setDoseUnit(String doseUnit) {
                this.doseUnit = doseUnit;
            }

            public String getDrugContraindication() {
                return drugContraindication;
            }

            public void setDrugContraindication(String drugContraindication) {
                this.drugContraindication = drugContraindication;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDrugFrequency() {
                return drugFrequency;
            }

            public void setDrugFrequency(String drugFrequency) {
                this.drugFrequency = drugFrequency;
            }

            public String getFirstRemindTime() {
                return firstRemindTime;
            }

            public void setFirstRemindTime(String firstRemindTime) {
                this.firstRemindTime = firstRemindTime;
            }

            public String getDrugCycle() {
                return drugCycle;
            }

            public void setDrugCycle(String drugCycle) {
                this.drugCycle = drugCycle;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public Boolean getIsRemind() {
                return isRemind;
            }

            /**
             * Setting null is accepted, which keeps the three-way value.
             */
            public void setIsRemind(Boolean isRemind) {
                this.isRemind = isRemind;
            }

            public Long getDrugPlanId() {
                return drugPlanId;
            }

            public void setDrugPlanId(Long drugPlanId) {
                this.drugPlanId = drugPlanId;
            }

            public String getRemindTime() {
                return remindTime;
            }

            public void setRemindTime(String remindTime) {
                this.remindTime = remindTime;
            }

            public Object getRemindContent() {
                return remindContent;
            }

            public void setRemindContent(Object remindContent) {
                this.remindContent = remindContent;
            }

            public Object getLeftTime() {
                return leftTime;
            }

            public void setLeftTime(Object leftTime) {
                this.leftTime = leftTime;
            }

            public Object getDrugDays() {
                return drugDays;
            }

            public void setDrugDays(Object drugDays) {
                this.drugDays = drugDays;
            }

            public Object getDrugFrequencyDetail() {
                return drugFrequencyDetail;
            }

            public void setDrugFrequencyDetail(Object drugFrequencyDetail) {
                this.drugFrequencyDetail = drugFrequencyDetail;
            }

            public Object getIsNotice() {
                return isNotice;
            }

            public void setIsNotice(Object isNotice) {
                this.isNotice = isNotice;
            }

            public Object getRemindTimes() {
                return remindTimes;
            }

            public void setRemindTimes(Object remindTimes) {
                this.remindTimes = remindTimes;
            }
        }
    }
}

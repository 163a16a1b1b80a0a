/*
 * Holds a named follow-up plan and its list of referral reminders. Each reminder carries an id, an
 * item id, display text and a reminder date string. DialogFurtherPlanAdapter shows only each
 * reminder's context text; the rest is carried through getters and setters, and every field stays
 * null until set.
 */
package com.dalsatec.patient.bean;

import java.util.List;

public class FurtherPlan {

    private String planName;
    /**
     * Null until set, so check it before passing it to a list adapter or iterating.
     */
    private List<ReferralRemindsDTO> referralReminds;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public List<ReferralRemindsDTO> getReferralReminds() {
        return referralReminds;
    }

    public void setReferralReminds(List<ReferralRemindsDTO> referralReminds) {
        this.referralReminds = referralReminds;
    }

    /**
     * Fields typed Object need a cast before use. id and itemId are boxed Integers and may be
     * null.
     */
    public static class ReferralRemindsDTO {

        private Integer id;
        private Object gmtUpdate;
        private Object gmtCreate;
        private Object createdBy;
        private Object updateBy;
        private Integer itemId;
        /**
         * Holds the reminder text that the dialog row displays. Its getter is unrelated to
         * Android's Context.
         */
        private String context;
        /**
         * The date is kept as a string; nothing here parses or checks it.
         */
        private String remindDate;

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

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getRemindDate() {
            return remindDate;
        }

        public void setRemindDate(String remindDate) {
            this.remindDate = remindDate;
        }
    }
}

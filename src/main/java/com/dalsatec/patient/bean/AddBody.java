package com.dalsatec.patient.bean;

import java.util.List;

/**
 * Body of patient/body/add and patient/body/edit: the index values one user records for one date.
 */
public class AddBody {

    private String userId;
    /** Record date as yyyyMMdd. */
    private String date;
    private List<Target> targetList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Target> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<Target> targetList) {
        this.targetList = targetList;
    }

    /**
     * One index value: the index id and the value recorded for it.
     */
    public static class Target {

        private String targetId;
        /** The entered value as text; two-value targets send one Target per value. */
        private String record;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }
    }
}

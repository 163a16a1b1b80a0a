/*
 * A page of records: the ints describe the page, data holds the rows, and each DataDTO may nest
 * SubListDTO parts for indexes with two values. Every field is a plain getter and setter pair with
 * no checks. DataDTO and SubListDTO use boxed Integer, Double and Boolean, so a field missing from
 * the response stays null and unboxing it throws a NullPointerException.
 */
package com.dalsatec.patient.bean;

import java.util.List;

/**
 * One page of an index's records (patient/body/getRecordList).
 */
public class HealthRecord {

    /**
     * Paging counters are ints, so a counter missing from the response reads 0, not null.
     */
    private int current;
    private int size;
    private int pages;
    private int total;
    /**
     * May be null as well as empty, so callers need to handle both before iterating.
     */
    private List<DataDTO> data;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record of an index. Two-value indexes carry their values in subList.
     */
    public static class DataDTO {

        /**
         * Boxed, so an absent id is null rather than 0.
         */
        private Integer id;
        private Integer userId;
        private Integer targetId;
        private String targetName;
        /** The value as text; the chart parses it as a float. */
        private String targetValue;
        private String targetUnit;
        /** Record date as a yyyyMMdd number. */
        private Integer recordDate;
        private String recordTime;
        /**
         * The score and its two texts are separate fields, and any of them can be null on its own.
         */
        private Double healthScore;
        private String healthScoreDesc;
        private String healthScoreRecommend;
        /**
         * Boxed, so it has three states: true, false or null.
         */
        private Boolean isNormal;
        /** The values of a two-value index; null or empty for a one-value index. */
        private List<SubListDTO> subList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getTargetId() {
            return targetId;
        }

        public void setTargetId(Integer targetId) {
            this.targetId = targetId;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }

        public String getTargetUnit() {
            return targetUnit;
        }

        public void setTargetUnit(String targetUnit) {
            this.targetUnit = targetUnit;
        }

        public Integer getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(Integer recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public Double getHealthScore() {
            return healthScore;
        }

        public void setHealthScore(Double healthScore) {
            this.healthScore = healthScore;
        }

        public String getHealthScoreDesc() {
            return healthScoreDesc;
        }

        public void setHealthScoreDesc(String healthScoreDesc) {
            this.healthScoreDesc = healthScoreDesc;
        }

        public String getHealthScoreRecommend() {
            return healthScoreRecommend;
        }

        public void setHealthScoreRecommend(String healthScoreRecommend) {
            this.healthScoreRecommend = healthScoreRecommend;
        }

        /**
         * Returns the boxed value. In Java, using it directly as a condition unboxes it and throws
         * on null; Boolean.TRUE.equals(getIsNormal()) avoids that.
         */
        public Boolean getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(Boolean isNormal) {
            this.isNormal = isNormal;
        }

        public List<SubListDTO> getSubList() {
            return subList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getSubList.
         */
        public void setSubList(List<SubListDTO> subList) {
            this.subList = subList;
        }

        /**
         * One part of a two-value record, e.g. the systolic or the diastolic pressure.
         */
        public static class SubListDTO {

            /**
             * Each part has its own name, value and unit, so it can be shown on its own. It has no
             * id, userId, targetId or score; those exist only on the enclosing DataDTO.
             */
            private String targetName;
            private String targetValue;
            private String targetUnit;
            private Integer recordDate;
            private String recordTime;

            public String getTargetName() {
                return targetName;
            }

            public void setTargetName(String targetName) {
                this.targetName = targetName;
            }

            public String getTargetValue() {
                return targetValue;
            }

            public void setTargetValue(String targetValue) {
                this.targetValue = targetValue;
            }

            public String getTargetUnit() {
                return targetUnit;
            }

            public void setTargetUnit(String targetUnit) {
                this.targetUnit = targetUnit;
            }

            public Integer getRecordDate() {
                return recordDate;
            }

            public void setRecordDate(Integer recordDate) {
                this.recordDate = recordDate;
            }

            /**
             * A String like targetValue; nothing here parses or checks its format.
             */
            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }
        }
    }
}

/*
 * Holds a patient's profile fields and ten lists of chosen tags, each list made of TagTypeListDTO
 * entries that hold TagListDTO items. The tag getters put a fresh empty list in place of a null
 * field, and getBodyTags relies on that. It calls addBodyTag once per group with a fixed title,
 * and addBodyTag flattens that group's labels into at most one BodyTag line. getBodyTags is
 * excluded from JSON in both directions, so the derived lines are never sent to or read from the
 * server.
 */
package com.dalsatec.doctor.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * A patient's profile and report status: basic data and ten groups of lifestyle and history tags. The tag
 * list getters never return null, so callers can test isEmpty() directly.
 */
public class PatientInfo {

    /**
     * Boxed Integer and Boolean fields stay null when the JSON omits them instead of defaulting to
     * 0 or false, so callers must check before unboxing.
     */
    private Integer patientId;
    private String name;
    private String nickName;
    private String avatarUrl;
    /** "male" or "female". */
    private String gender;
    private Integer age;
    private String phone;
    /** Whether the patient has reported to (bound with) a doctor. */
    private Boolean isReport;
    /** 饮食 */
    private List<TagTypeListDTO> dietTagList;
    /** 运动 */
    private List<TagTypeListDTO> sportTagList;
    /** 睡眠 */
    private List<TagTypeListDTO> sleepTagList;
    /** 烟酒 */
    private List<TagTypeListDTO> smokeDrinkTagList;
    /** 久坐 */
    private List<TagTypeListDTO> sedentaryTagList;
    /** 心理情绪 */
    private List<TagTypeListDTO> psychologicalEmotionTagList;
    /** 过敏史 */
    private List<TagTypeListDTO> allergyHistoryTagList;
    /** 既往史 */
    private List<TagTypeListDTO> pastHistoryTagList;
    /** 家族史 */
    private List<TagTypeListDTO> familyHistoryTagList;
    /** 药物史 */
    private List<TagTypeListDTO> drugHistoryTagList;

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the boxed value as received; null means the server gave no report state, which is
     * neither true nor false.
     */
    public Boolean getIsReport() {
        return isReport;
    }

    public void setIsReport(Boolean isReport) {
        this.isReport = isReport;
    }

    public List<TagTypeListDTO> getDietTagList() {
        // A null field yields a new empty list on each call, and that list is not stored, so
        // adding to it leaves this object unchanged. When the field is set, the same list is
        // returned, and changes made to it are seen here.
        return dietTagList == null ? new ArrayList<>() : dietTagList;
    }

    public void setDietTagList(List<TagTypeListDTO> dietTagList) {
        this.dietTagList = dietTagList;
    }

    public List<TagTypeListDTO> getSportTagList() {
        return sportTagList == null ? new ArrayList<>() : sportTagList;
    }

    public void setSportTagList(List<TagTypeListDTO> sportTagList) {
        this.sportTagList = sportTagList;
    }

    public List<TagTypeListDTO> getSleepTagList() {
        return sleepTagList == null ? new ArrayList<>() : sleepTagList;
    }

    public void setSleepTagList(List<TagTypeListDTO> sleepTagList) {
        this.sleepTagList = sleepTagList;
    }

    public List<TagTypeListDTO> getSmokeDrinkTagList() {
        return smokeDrinkTagList == null ? new ArrayList<>() : smokeDrinkTagList;
    }

    public void setSmokeDrinkTagList(List<TagTypeListDTO> smokeDrinkTagList) {
        this.smokeDrinkTagList = smokeDrinkTagList;
    }

    public List<TagTypeListDTO> getSedentaryTagList() {
        return sedentaryTagList == null ? new ArrayList<>() : sedentaryTagList;
    }

    public void setSedentaryTagList(List<TagTypeListDTO> sedentaryTagList) {
        this.sedentaryTagList = sedentaryTagList;
    }

    public List<TagTypeListDTO> getPsychologicalEmotionTagList() {
        return psychologicalEmotionTagList == null ? new ArrayList<>() : psychologicalEmotionTagList;
    }

    public void setPsychologicalEmotionTagList(List<TagTypeListDTO> psychologicalEmotionTagList) {
        this.psychologicalEmotionTagList = psychologicalEmotionTagList;
    }

    public List<TagTypeListDTO> getAllergyHistoryTagList() {
        return allergyHistoryTagList == null ? new ArrayList<>() : allergyHistoryTagList;
    }

    public void setAllergyHistoryTagList(List<TagTypeListDTO> allergyHistoryTagList) {
        this.allergyHistoryTagList = allergyHistoryTagList;
    }

    public List<TagTypeListDTO> getPastHistoryTagList() {
        return pastHistoryTagList == null ? new ArrayList<>() : pastHistoryTagList;
    }

    public void setPastHistoryTagList(List<TagTypeListDTO> pastHistoryTagList) {
        this.pastHistoryTagList = pastHistoryTagList;
    }

    public List<TagTypeListDTO> getFamilyHistoryTagList() {
        return familyHistoryTagList == null ? new ArrayList<>() : familyHistoryTagList;
    }

    public void setFamilyHistoryTagList(List<TagTypeListDTO> familyHistoryTagList) {
        this.familyHistoryTagList = familyHistoryTagList;
    }

    public List<TagTypeListDTO> getDrugHistoryTagList() {
        return drugHistoryTagList == null ? new ArrayList<>() : drugHistoryTagList;
    }

    public void setDrugHistoryTagList(List<TagTypeListDTO> drugHistoryTagList) {
        this.drugHistoryTagList = drugHistoryTagList;
    }

    /**
     * One row per non-empty tag group: its title and its tag labels joined with "、", in the order
     * of the getters above (lifestyle first, then history).
     */
    @JSONField(serialize = false, deserialize = false)
    public List<BodyTag> getBodyTags() {
        // Rows follow the call order below. Groups with no usable label add nothing, so the result
        // may be empty and never has more than ten rows.
        List<BodyTag> result = new ArrayList<>();
        addBodyTag(result, "饮食", getDietTagList());
        addBodyTag(result, "运动", getSportTagList());
        addBodyTag(result, "睡眠", getSleepTagList());
        addBodyTag(result, "烟酒", getSmokeDrinkTagList());
        addBodyTag(result, "久坐", getSedentaryTagList());
        addBodyTag(result, "心理情绪", getPsychologicalEmotionTagList());
        addBodyTag(result, "过敏史", getAllergyHistoryTagList());
        addBodyTag(result, "既往史", getPastHistoryTagList());
        addBodyTag(result, "家族史", getFamilyHistoryTagList());
        addBodyTag(result, "药物史", getDrugHistoryTagList());
        return result;
    }

    /**
     * Joins every usable label across all type entries of one group. For example, two entries with
     * labels "A", "" and "B" give "A、B", because the empty label is skipped.
     */
    private static void addBodyTag(List<BodyTag> result, String title, List<TagTypeListDTO> groups) {
        StringBuilder tags = new StringBuilder();
        for (TagTypeListDTO group : groups) {
            // A null entry or a null tag list is skipped rather than failing, so the labels in the
            // remaining entries still form a row.
            if (group == null || group.getTagList() == null) continue;
            for (TagTypeListDTO.TagListDTO tag : group.getTagList()) {
                // Null items, null labels and empty labels are all dropped. A group whose labels
                // are all empty therefore counts as empty.
                if (tag == null || tag.getTagLabel() == null || tag.getTagLabel().isEmpty()) continue;
                // The separator goes before every label except the first, so the text never starts
                // or ends with "、".
                if (tags.length() > 0) tags.append("、");
                tags.append(tag.getTagLabel());
            }
        }
        // An empty builder means nothing usable was found, so no row is added and the card never
        // shows a title with a blank value.
        if (tags.length() > 0) result.add(new BodyTag(title, tags.toString()));
    }

    /**
     * The tags chosen under one tag type.
     */
    public static class TagTypeListDTO {

        /**
         * typeName does not feed the profile lines; the row title comes from the fixed strings
         * passed in getBodyTags.
         */
        private String typeName;
        private List<TagListDTO> tagList;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * May return null. addBodyTag tests for that itself, unlike the outer getters, which never
         * return null.
         */
        public List<TagListDTO> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListDTO> tagList) {
            this.tagList = tagList;
        }

        /**
         * One chosen tag.
         */
        public static class TagListDTO {

            /**
             * Only tagLabel is read by addBodyTag; refId, refIdType and tagId are kept as
             * received.
             */
            private Integer refId;
            private String refIdType;
            private Integer tagId;
            private String tagLabel;

            public Integer getRefId() {
                return refId;
            }

            public void setRefId(Integer refId) {
                this.refId = refId;
            }

            public String getRefIdType() {
                return refIdType;
            }

            public void setRefIdType(String refIdType) {
                this.refIdType = refIdType;
            }

            public Integer getTagId() {
                return tagId;
            }

            public void setTagId(Integer tagId) {
                this.tagId = tagId;
            }

            public String getTagLabel() {
                return tagLabel;
            }

            public void setTagLabel(String tagLabel) {
                this.tagLabel = tagLabel;
            }
        }
    }

    /**
     * One line of the profile card: a title such as "饮食" and the tags under it.
     */
    public static class BodyTag {

        private String title;
        private String tag;

        /**
         * The no-argument constructor and setters let the JSON library build the object.
         * addBodyTag uses the two-argument constructor.
         */
        public BodyTag() {
        }

        /**
         * title is one of the fixed group names, and tag is the joined label text, never empty
         * when built by addBodyTag.
         */
        public BodyTag(String title, String tag) {
            this.title = title;
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}

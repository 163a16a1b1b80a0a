package com.dalsatec.patient.bean;

import java.io.Serializable;

/**
 * The signed-in user (login body, user and doctor info endpoints). AccountManager keeps it with
 * Java serialization, hence Serializable.
 */
public class UserInfo implements Serializable {

    /**
     * Qualification of the account. Patients are Unauthorized; a doctor-app account becomes
     * Adopt_Doctor, Adopt_Student or Adopt_Manager once its qualification is approved.
     */
    public enum Status {
        Unauthorized, Adopt_Doctor, Adopt_Student, Adopt_Manager
    }

    /**
     * State of the latest qualification review of a doctor-app account.
     */
    public enum ReviewStatus {
        Under_Review, Pass, Fail
    }

    private static final long serialVersionUID = 1L;

    /** User id; null until a user is signed in. */
    private Integer id;
    /** Session token returned by login. */
    private String token;
    /** "patient" or "doctor". */
    private String userType;
    private String phone;
    /** Real name. */
    private String name;
    private String nickName;
    private String avatarUrl;
    /** WeChat open id of a WeChat login. */
    private String openId;
    /** NetEase IM account. */
    private String imAccId;
    /** NetEase IM token. */
    private String imToken;
    private Status status;
    private ReviewStatus reviewStatus;
    /** Shown as the user's note (wisdom number) in group chats. */
    private String remark;
    /** "1" once the patient has chosen a disease. */
    private String isChoiceDisease;
    /** "1" once the doctor has chosen tags. */
    private String isChoiceTags;
    /** Counts of the doctor's index answer: followers, follows and favourites. */
    private int fansCount;
    private int followsCount;
    private int favoriteCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getImAccId() {
        return imAccId;
    }

    public void setImAccId(String imAccId) {
        this.imAccId = imAccId;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ReviewStatus getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(ReviewStatus reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsChoiceDisease() {
        return isChoiceDisease;
    }

    public void setIsChoiceDisease(String isChoiceDisease) {
        this.isChoiceDisease = isChoiceDisease;
    }

    public String getIsChoiceTags() {
        return isChoiceTags;
    }

    public void setIsChoiceTags(String isChoiceTags) {
        this.isChoiceTags = isChoiceTags;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowsCount() {
        return followsCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }
}

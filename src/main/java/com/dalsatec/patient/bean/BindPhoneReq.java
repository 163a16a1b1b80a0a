/*
 * A plain request body with a getter and setter for each field. It holds only what the caller sets
 * and does no checking.
 */
package com.dalsatec.patient.bean;

/**
 * Body of user/sys/bindPhone: binds a phone number (checked by its SMS code) to a WeChat login,
 * carrying the WeChat profile when there is one.
 */
public class BindPhoneReq {

    /**
     * Phone and code are Strings, so leading zeros or a plus sign are sent unchanged.
     */
    private String phone;
    private String verifyCode;
    /**
     * Unlike phone and verifyCode, these say which account kind and login path the binding belongs
     * to.
     */
    private String loginType;
    private String userType;
    /**
     * The profile fields start as null and stay null unless set.
     */
    private String openId;
    private String nickName;
    private String avatarUrl;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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
}

package com.dalsatec.patient.bean;

/**
 * Body of user/sys/login. Which fields matter depends on loginType: phone and verifyCode for an SMS
 * login, token and accessToken for a one-key login, openId with the WeChat profile for a WeChat login.
 */
public class LoginReq {

    /** "verify_code", "weixin" or the one-key login type. */
    private String loginType;
    /** "patient" or "doctor". */
    private String userType;
    private String phone;
    private String verifyCode;
    /** One-key login token. */
    private String token;
    /** One-key login carrier access token. */
    private String accessToken;
    private String openId;
    private String nickName;
    private String avatarUrl;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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

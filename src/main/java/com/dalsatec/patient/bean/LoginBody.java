package com.dalsatec.patient.bean;

/**
 * Response of login and bind-phone: the signed-in user in body. code and msg are declared here
 * because HttpResponseObserver looks them up with getDeclaredField on this class.
 */
public class LoginBody {

    private int code;
    private String msg;
    private UserInfo body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfo getBody() {
        return body;
    }

    public void setBody(UserInfo body) {
        this.body = body;
    }
}

package com.dalsatec.patient.bean;

/**
 * Response of the SMS code requests. Callers only look at success, so body stays untyped. code and
 * msg are declared here because HttpResponseObserver looks them up with getDeclaredField.
 */
public class SendLoginVerifyBody {

    private int code;
    private String msg;
    private Object body;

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

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}

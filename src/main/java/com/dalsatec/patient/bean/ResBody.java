package com.dalsatec.patient.bean;

/**
 * Envelope of the RxJava/FastJson API: {code, msg, body}. HttpResponseObserver reads code and msg
 * with getDeclaredField on the runtime class, so both must stay declared here, not inherited.
 * Used raw (body as parsed JSON) and generic (body as T).
 */
public class ResBody<T> {

    private int code;
    private String msg;
    private T body;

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

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "ResBody{code=" + code + ", msg='" + msg + "', body=" + body + '}';
    }
}

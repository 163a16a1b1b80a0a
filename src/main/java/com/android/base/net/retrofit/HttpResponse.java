/*
 * Plain holder for a response's code and msg, the two field names HttpResponseObserver reads by
 * reflection.
 */
package com.android.base.net.retrofit;

/**
 * Http请求通用成功得字段格式
 */
public class HttpResponse {

    public int code;
    public String msg;
}

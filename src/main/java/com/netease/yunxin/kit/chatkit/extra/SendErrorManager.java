/*
 * Holds one process-wide error callback in an eagerly created singleton; initErrorCallback
 * replaces any earlier callback, and invokeCallback forwards a code to it and does nothing until
 * one is set.
 */
package com.netease.yunxin.kit.chatkit.extra;

public class SendErrorManager {
    private static final SendErrorManager mInstance = new SendErrorManager();
    private ISendErrorCallback iSendErrorCallback;
    private SendErrorManager(){

    }
    public static SendErrorManager getInstance(){
        return mInstance;
    }
    public void initErrorCallback(ISendErrorCallback sendErrorCallback){
        this.iSendErrorCallback = sendErrorCallback;
    }

    public void invokeCallback(int code){
        if(iSendErrorCallback != null){
            iSendErrorCallback.onFailed(code);
        }
    }
}

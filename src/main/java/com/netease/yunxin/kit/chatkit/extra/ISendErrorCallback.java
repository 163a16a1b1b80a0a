package com.netease.yunxin.kit.chatkit.extra;

/**
 * Receives the error code passed to SendErrorManager.invokeCallback.
 */
public interface ISendErrorCallback {

    /**
     * 返回错误码
     * @param code error code
     */
    void onFailed(int code);
}

/*
 * Carries an integer event type and a Bundle of parameters through RxBus; the TYPE_ constants are
 * the type codes defined here.
 */
package com.android.base.event;

import android.os.Bundle;

/**
 * 封装要传递的事件对象
 */
public class RxEvent {

    public static final int TYPE_USER_LOGIN = 1;
    public static final int TYPE_USER_LOGOUT = 2;
    public static final int TYPE_DELETE_REFORM_IMAGE = 3;
    public static final int TYPE_CHOOSE_ROLE = 4;
    public static final int TYPE_UPDATE_ASSET_COUNT = 5;

    //类型
    private int type;
    //数据参数
    private Bundle bundle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * The bundle is created here and has no setter, so senders fill it through getBundle.
     */
    public RxEvent(int type) {
        this.type = type;
        bundle = new Bundle();
    }
}

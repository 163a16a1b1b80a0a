/*
 * Shows short toasts through the application context from BaseApplication. The text comes either
 * from a string resource id, which is resolved first, or is passed in directly.
 */
package com.android.base.util;

import android.widget.Toast;

import com.android.base.BaseApplication;

/**
 * 描述 用于控制Toast的util类
 */

public class ToastUtil {
    /**
     * 根据传入的相应的id来显示信息
     *
     * @param resId 当前的提示信息在strings文件中的id
     */
    public static void showToast(int resId) {
        String msg = BaseApplication.getAppContext().getString(resId);
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据传入的提示信息来显示当前信息
     *
     * @param msg 需要显示的提示信息
     */
    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

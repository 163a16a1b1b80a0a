/*
 * Logs the user into the NetEase Yunxin IM kit and out again, keeping the last successful account
 * and token in SpUtils under "im-account" and "im-token". The no-argument login prefers those
 * cached credentials and otherwise uses the AccountManager's current user. A successful login
 * overwrites the cache and posts a "refreshChatList" event on EventBus, and a successful logout
 * clears both keys to empty strings.
 */
package com.dalsatec.patient.im.utils;

import android.util.Log;

import com.android.base.util.SpUtils;
import com.dalsatec.boost.MessageEvent;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.MyToast;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

import org.greenrobot.eventbus.EventBus;

public class IMLoginUtil {

    public static final String TAG = "IMLoginUtil";

    /**
     * IM云信登录
     */
    public static void loginIM() {
        // 获取上一次登录的用户
        String imAccId = (String) SpUtils.getInstance().getData("im-account", "");
        String token = (String) SpUtils.getInstance().getData("im-token", "");
        // Both cached values must be non-empty, so a cache holding only one of them falls back to
        // the account data.
        if (!imAccId.isEmpty() && !token.isEmpty()) {
            loginIM(imAccId, token);
        } else {
            // The account's IM fields may be null, which the two-argument overload turns into a
            // toast instead of a login attempt.
            loginIM(AccountManager.getInstance().getCurrentUser().getImAccId(),
                    AccountManager.getInstance().getCurrentUser().getImToken());
        }
    }

    /**
     * IM云信登录，账号或token为空时提示
     */
    public static void loginIM(String imAccount, String token) {
        Log.d(TAG, "loginIM: accid=" + imAccount);
        // Only null is rejected here; empty strings still go on to the SDK.
        if (imAccount == null || token == null) {
            MyToast.INSTANCE.showToast4j("IM Id or token is null.");
            return;
        }
        IMKitClient.loginIM(new LoginInfo(imAccount, token), new LoginCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                // Stores what the SDK reports back, so the next no-argument loginIM() reuses these
                // credentials before consulting AccountManager.
                SpUtils.getInstance().putData("im-account", info.getAccount());
                SpUtils.getInstance().putData("im-token", info.getToken());
                Log.d(TAG, "onSuccess: IM登录成功");
                // 刷新会话列表
                EventBus.getDefault().post(new MessageEvent("refreshChatList", ""));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failures are only logged; the cached credentials stay as they were.
                Log.d(TAG, "onError: errorCode=" + errorCode + "\n errorMsg=" + errorMsg);
            }
        });
    }

    /**
     * IM云信退出登录
     */
    public static void logoutIM() {
        Log.d(TAG, "logoutIM");
        IMKitClient.logoutIM(new LoginCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Log.d(TAG, "logoutIM onSuccess");
                SpUtils.getInstance().putData("im-account", "");
                SpUtils.getInstance().putData("im-token", "");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e(TAG, "logoutIM onError：" + errorMsg);
            }
        });
    }
}

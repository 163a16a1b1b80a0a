/* Stand-in for Umeng push's PushAgent (com.umeng.message), whose current API (6.5+) no registry
 * serves. There is no push channel on this machine: register() reports onFailure. The aliases the
 * app binds are kept here, as the push service keeps them for the device (aliases()), and the
 * handlers and callbacks the app installs are kept; openNotification() is what a tap on a
 * delivered notification does. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static final String UNAVAILABLE = "Umeng push service is not available on this device";
    private static PushAgent instance;

    private final Context context;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private int badgeNum;
    private UPushThirdTokenCallback thirdTokenCallback;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setBadgeNum(int number) {
        badgeNum = number;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", UNAVAILABLE);
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        if (callback != null) callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean removed;
        synchronized (aliases) {
            removed = aliases.remove(type, alias);
        }
        if (callback != null) callback.onMessage(removed, removed ? "" : "alias not bound");
    }

    /** The aliases bound to this device, by alias type. */
    public Map<String, String> aliases() {
        synchronized (aliases) {
            return new HashMap<>(aliases);
        }
    }

    /** The user taps a delivered notification: the app's click handler gets the message. */
    public void openNotification(UMessage msg) {
        if (notificationClickHandler != null) notificationClickHandler.handleMessage(context, msg);
    }
}

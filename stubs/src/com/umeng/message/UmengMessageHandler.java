/* Stand-in for Umeng push's UmengMessageHandler (com.umeng.message): the app subclasses it to
 * handle incoming messages. No push channel delivers messages here, and the defaults do nothing
 * (getNotification returns null, meaning "default style"). */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}

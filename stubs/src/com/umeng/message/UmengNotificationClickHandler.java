/* Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message): the app subclasses
 * it to react to notification taps. handleMessage dispatches a tap by the message's after_open;
 * by default launchApp brings up the app's launcher activity, and the other actions do nothing. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    /** A tap on a notification, handled by the message's after_open action (go_app by default). */
    public void handleMessage(Context context, UMessage msg) {
        String afterOpen = msg.after_open == null ? "go_app" : msg.after_open;
        switch (afterOpen) {
            case "go_activity":
                openActivity(context, msg);
                break;
            case "go_custom":
                dealWithCustomAction(context, msg);
                break;
            default:
                launchApp(context, msg);
        }
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dismissNotification(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

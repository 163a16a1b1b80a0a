/*
 * Connects the app to the Umeng push SDK. preInit passes only the app key and channel; init
 * completes setup with the message secret, installs message and click handlers, and registers the
 * device, saving the returned token through SpUtils. Login and logout bind and remove two aliases:
 * the user id under type "userId" and UserTypeUtil.loginType under type "userType". Notification
 * clicks go to MyFlutterBoostRouter.openScheme4Notice, either straight from the message's activity
 * field or from a "router" key parsed out of a JSON payload. Each alias callback only logs its
 * outcome.
 */
package com.dalsatec.util.push;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.base.util.SpUtils;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.constant.AppKey;
import com.dalsatec.patient.util.UserTypeUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import com.umeng.message.entity.UMessage;

public class PushHelper {
    /**
     * Both preInit and init receive this channel name, so the two calls report the same channel.
     */
    private static final String CHANNEL = "umeng";
    public static final String TAG = "PushHelper";

    /**
     * Light setup using only the key and channel. It leaves out the device type and message secret
     * that init supplies.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, AppKey.INSTANCE.getUmengKey(), CHANNEL);
    }

    public static void init(Context context) {
        Log.d(TAG, "init: PushHelper-------------------->");

        // Initialises the SDK with the key, channel, phone device type and message secret from
        // AppKey before any PushAgent setup below.
        UMConfigure.init(context, AppKey.INSTANCE.getUmengKey(), CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, AppKey.INSTANCE.getUmengMessageSecret());

        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName("com.dalsatec.patient");
        // Handlers are installed before register is called, so messages that arrive after
        // registration are already routed.
        pushSetting(context);

        // Logs the channel type and token reported for third-party push channels.
        pushAgent.setThirdTokenCallback(new UPushThirdTokenCallback() {
            @Override
            public void onToken(String type, String token) {
                Log.i(TAG, "push type:" + type + " token:" + token);
            }
        });

        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "deviceToken: =======================>"+deviceToken);
                // 注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                SpUtils.getInstance().putData("um_device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged with its code and description; nothing retries the
                // registration.
                Log.e(TAG, "register failed! code:" +s + ",desc:" + s1);
            }
        });
    }

    public static void loginPushAlias(Context context, String userId){
        // A null or empty id returns early, so neither the userId alias nor the userType alias is
        // bound.
        if (userId == null || userId.isEmpty()){
            return;
        }

        Log.d(TAG, "loginPushAlias: "+userId);
        // Both aliases are requested one after the other, and each result comes back separately
        // through its own callback.
        loginPushUserIdAlias(context, userId);
        loginPushUserTypeAlias(context);
    }

    /**
     * 用户登陆推送别名绑定（userId）
     */
    private static void loginPushUserIdAlias(Context context, String userId){
        PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
        // Binds the user id as an alias of type userId, looking up the agent through the
        // application context.
        mPushAgent.setAlias(userId, "userId", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "setAlias " + isSuccess + " msg:" + message);
            }
        });
    }

    /**
     * 用户登陆推送别名绑定（userType）
     */
    private static void loginPushUserTypeAlias(Context context){
        PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
        // UserTypeUtil.loginType is read at call time, so it has to hold the current user's type
        // before login binding runs.
        mPushAgent.setAlias(UserTypeUtil.loginType, "userType", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "setAlias " + isSuccess + " msg:" + message);
            }
        });
    }

    /**
     * 登出删除推送别名
     */
    public static void loginOutPushAlias(Context context, String userId){
        // Unlike login, this does no null or empty check; userId goes straight to deleteAlias.
        loginOutPushUserIdAlias(context, userId);
        loginOutPushUserTypeAlias(context);
    }

    /**
     * 登出UserId推送别名
     */
    private static void loginOutPushUserIdAlias(Context context, String userId){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias(userId, "userId", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "deleteAlias " + isSuccess + " msg:" + message);
            }
        });
    }

    /**
     * 登出UserType推送别名
     */
    private static void loginOutPushUserTypeAlias(Context context){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Uses loginType as it stands at logout, so it must still hold the value bound at login
        // for the matching alias to be removed.
        mPushAgent.deleteAlias(UserTypeUtil.loginType, "userType", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i(TAG, "deleteAlias " + isSuccess + " msg:" + message);
            }
        });
    }

    private static void registerDevicePush(Context context) {
        Log.d(TAG, "registerDevicePush: ---------------->");
    }

    private static void pushSetting(Context context) {
        Log.d(TAG, "pushSetting: start");
        final PushAgent api = PushAgent.getInstance(context);

        api.setDisplayNotificationNumber(0);
        //通知方式的监听
        api.setMessageHandler(new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Clears the app badge before the default handling of each custom message.
                api.setBadgeNum(0);
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returns the SDK's default notification unchanged; this is the hook for custom
                // styling.
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Clears the app badge before the default handling of each notification message.
                api.setBadgeNum(0);
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }


        });

        //消息处理或者点击的监听
        api.setNotificationClickHandler(new UmengNotificationClickHandler() {
            //通知栏通知的点击事件
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
                // Routes with the activity field as it is, whereas launchApp parses that field as
                // JSON.
                MyFlutterBoostRouter.INSTANCE.openScheme4Notice(uMessage.activity);
            }

            /**
             * 默认点击的自动处理事件
             */
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.d(TAG, "click launchApp: "+uMessage.getRaw().toString());
                // After the default launch, the activity field is treated as a JSON string that
                // carries a router key.
                clickWithCustomAction(uMessage.activity);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }

            //自定义按钮的点击事件回调方法
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Custom actions read the router from the custom payload instead of from the
                // activity field.
                clickWithCustomAction(uMessage.custom);
            }
        });
    }

    private static void clickWithCustomAction(String custom) {
        try {
            Log.d(TAG, "launchApp: custom=" + custom);
            // For a payload such as {"router":"x"}, router becomes "x" and is handed to the
            // router. Any exception from parsing, the cast or routing is caught and printed, so a
            // bad payload leaves the click unrouted without escaping the handler.
            JSONObject obj = (JSONObject) JSONObject.parse(custom);
            String router = (String) obj.get("router");
            MyFlutterBoostRouter.INSTANCE.openScheme4Notice(router);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

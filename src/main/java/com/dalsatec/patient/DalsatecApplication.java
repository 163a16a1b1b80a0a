/*
 * Starts the app process: it picks the login type and its keys, brings up FlutterBoost,
 * MobSDK/ShareSDK, crash reporting, analytics and push, NIM messaging with its custom messages and
 * chat routes, and the shared HTTP headers, then sets up UI helpers. FlutterBoost, MobSDK and the
 * push pre-init run on every start. NIM, crash reporting, WX registration and full push init each
 * return early until isPolicyAgreed() reads true. setPolicyGrant replays that gated group once per
 * process, so the stored flag must be written before it is called. The class also serves as a
 * process-wide ViewModelStoreOwner.
 */
package com.dalsatec.patient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.base.BaseApplication;
import com.android.base.loadsir.EmptyCallback;
import com.android.base.loadsir.ErrorCallback;
import com.android.base.loadsir.LoadingCallback;
import com.android.base.net.config.NetManager;
import com.android.base.util.SpUtils;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.dalsatec.boost.MyEventListener;
import com.dalsatec.boost.MyFlutterBoostDelegate;
import com.dalsatec.doctor.im.ChatP2PDoctorToPatientActivity;
import com.dalsatec.doctor.im.attachment.AddTargetAttachment;
import com.dalsatec.doctor.im.attachment.ClinicalRecruitmentAttachment;
import com.dalsatec.doctor.im.attachment.DrugAttachment;
import com.dalsatec.doctor.im.attachment.KnowledgeAttachment;
import com.dalsatec.doctor.im.attachment.ManagePlanAttachment;
import com.dalsatec.doctor.im.attachment.ManagerAdviceAttachment;
import com.dalsatec.doctor.im.attachment.OpenConsultationAttachment;
import com.dalsatec.doctor.im.attachment.OrderAttachment;
import com.dalsatec.doctor.im.attachment.QuestionAttachment;
import com.dalsatec.doctor.im.attachment.SharePatientAttachment;
import com.dalsatec.doctor.im.attachment.UseDrugAttachment;
import com.dalsatec.doctor.im.doctortodoctor.ChatP2PDoctorToDoctorActivity;
import com.dalsatec.doctor.im.team.doctorandtoctor.ChatTeamDoctorAndDoctorActivity;
import com.dalsatec.doctor.im.viewholder.AddTargetViewHolder;
import com.dalsatec.doctor.im.viewholder.ChatOrderMessageViewHolder;
import com.dalsatec.doctor.im.viewholder.ClinicalRecruitmentViewHolder;
import com.dalsatec.doctor.im.viewholder.DrugViewHolder;
import com.dalsatec.doctor.im.viewholder.KnowledgeViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagePlanViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceAddDrugViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceAfterAdviceViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceBeforeAdviceViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceGeneralAdviceViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceHealthRecordViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceHealthReportViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceInputFileViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceInputTargetViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdviceManagerPlanViewHolder;
import com.dalsatec.doctor.im.viewholder.ManagerAdvicePsychologicalCounselingViewHolder;
import com.dalsatec.doctor.im.viewholder.OpenConsultationViewHolder;
import com.dalsatec.doctor.im.viewholder.PatientInfoViewHolder;
import com.dalsatec.doctor.im.viewholder.QuestionViewHolder;
import com.dalsatec.doctor.im.viewholder.ScaleViewHolder;
import com.dalsatec.doctor.im.viewholder.SharePatientViewHolder;
import com.dalsatec.doctor.im.viewholder.UseDrugViewHolder;
import com.dalsatec.patient.constant.ApiConstants;
import com.dalsatec.patient.constant.AppKey;
import com.dalsatec.patient.im.ChatP2PPatientActivity;
import com.dalsatec.patient.im.ChatTeamPatientActivity;
import com.dalsatec.patient.im.NimSDKOptionConfig;
import com.dalsatec.patient.im.utils.DataUtils;
import com.dalsatec.patient.im.utils.MyCustomAttachParser;
import com.dalsatec.patient.net.TokenHeaderInterceptor;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.DialogManager;
import com.dalsatec.patient.util.UserTypeUtil;
import com.dalsatec.patient.view.CustomLoadMoreView;
import com.dalsatec.util.common.DeviceUtil;
import com.dalsatec.util.push.PushHelper;
import com.idlefish.flutterboost.FlutterBoost;
import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.IOSStyle;
import com.mob.MobSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.custom.OnlineAskAttachment;
import com.netease.yunxin.kit.chatkit.ui.custom.PatientSignInAttachment;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatOnLineAskMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatPatientSignInMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Application entry point. Every third-party SDK start except FlutterBoost is gated on the stored
 * "is_first_open_app" flag through isPolicyAgreed(), so those SDKs stay off until the flag is true.
 * setPolicyGrant can then start them later in the same process.
 */
public class DalsatecApplication extends BaseApplication implements ViewModelStoreOwner {

    private static final String TAG = "DalsatecApplication";
    /**
     * WX API handle created by regToWx. It stays null until the policy flag is true and regToWx
     * has run, and the broadcast receiver registered there reads it.
     */
    private IWXAPI api;
    //存放Activity的ViewModel存储器
    private ViewModelStore appViewModelStore = new ViewModelStore();

    /**
     * Login type read once in onCreate and passed to AppKey.init, so every key read later belongs
     * to this type.
     */
    private String loginType;

    /**
     * Set once setPolicyGrant(true) has run, so later grant calls in this process return at once;
     * nothing here resets it.
     */
    private boolean initStatus = false;

    /**
     * Static handle to the running instance, assigned in onCreate and null before that.
     */
    public static DalsatecApplication mApp;

    /**
     * Returns the static context assigned at the start of onCreate, so a caller that runs earlier
     * gets null.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Order matters here. context is set first because initNIM passes it to IMKitClient.
     * AppKey.init runs before regToWx, initBugly, initMobSdk and initNIM, because they all read
     * keys from AppKey.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mApp = this;
        loginType = UserTypeUtil.INSTANCE.loginType(context);
        Log.d(TAG, "Application onCreate: 当前应用是：" + loginType + "端");
        AppKey.INSTANCE.init(loginType);
        DialogManager.INSTANCE.initLifeCycle(this);
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        regToWx();
        initFlutterBoost();
        initBugly();
        initMobSdk();
        initUmengSDK(true);
        initNIM();
        NetManager.getInstance().setBaseUrl(ApiConstants.INSTANCE.getBASE_URL());
        // The User-Agent keeps only the part from the last '(' onward and is prefixed with HK/ and
        // the version. For example, the agent "Agent (Linux; Android)" with version 1.0 becomes
        // "HK/1.0(Linux; Android)", while an agent without '(' is appended whole.
        String userAgent = TokenHeaderInterceptor.Companion.getHttpAgent();
        if (userAgent != null) {
            if (userAgent.contains("(")) {
                int productIndex = userAgent.lastIndexOf("(");
                userAgent = userAgent.substring(productIndex);
            }
        }
        String version = TokenHeaderInterceptor.Companion.getVersion();
        // This fallback applies only to the User-Agent string built below.
        if (version == null || version.isEmpty()) {
            version = "3.1.0";
        }
        userAgent = "HK/" + version + userAgent;
        Log.d(TAG, "onCreate: userAgent=" + userAgent);
        NetManager.getInstance().appendHeader("User-Agent", userAgent);
        NetManager.getInstance().appendHeader("version", TokenHeaderInterceptor.Companion.getVersion());
        NetManager.getInstance().appendHeader("device", TokenHeaderInterceptor.Companion.getDevice());
        NetManager.getInstance().appendHeader("os", TokenHeaderInterceptor.Companion.getOs());
        // A stored non-empty token is pushed to the Flutter side and sent as the Authorization
        // header; otherwise any Authorization header NetManager already holds is removed.
        if (AccountManager.getInstance().getUserToken() != null && !AccountManager.getInstance().getUserToken().isEmpty()) {
            AccountManager.getInstance().sendTokenToFlutter(AccountManager.getInstance().getUserToken());
            NetManager.getInstance().appendHeader("Authorization", AccountManager.getInstance().getUserToken());
        } else {
            NetManager.getInstance().removeHeader("Authorization");
        }
        // Registers the error, loading and empty page states with LoadSir; commit() installs this
        // builder as the shared default.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .commit();

        // Load-more lists from the adapter library use CustomLoadMoreView as their default footer.
        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());
        // DialogX is initialised with the application before the global style is set, so later
        // dialogs take the iOS look.
        DialogX.init(this);
        DialogX.globalStyle = new IOSStyle();
        DeviceUtil.INSTANCE.init(this);
    }

    /**
     * MobSDK takes its key and secret from manifest meta-data and starts without checking
     * isPolicyAgreed(). The Wechat platform is then enabled in ShareSDK with the id and secret
     * from AppKey, so AppKey.init must already have run.
     */
    private void initMobSdk() {
        MobSDK.init(this, getMetaData("Mob-AppKey"), getMetaData("Mob-AppSecret"));
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("AppId", AppKey.INSTANCE.getWX_APP_ID());
        hashMap.put("AppSecret", AppKey.INSTANCE.getWX_APP_SECRET());
        hashMap.put("Enable", true);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, hashMap);
    }

    //AppKey 的配置：
    //    这里需要注意metaData的key大小写不一致的话是找不到的.
    private String getMetaData(String metaName) {
        // Starts empty so that a NameNotFoundException yields "". A key absent from the bundle
        // makes getString return null instead, and that null is what the caller receives.
        String result = "";
        try {
            result = getPackageManager().getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(metaName);
            Log.d(TAG, metaName + " = " + result);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Called from onCreate and again from setPolicyGrant, it does nothing until the policy flag is
     * true. The last argument false keeps the crash reporter out of debug mode.
     */
    public void initBugly() {
        if (!isPolicyAgreed()) {
            return;
        }
        // 测试阶段建议设置成true，发布时设置为false。
        CrashReport.initCrashReport(getApplicationContext(), AppKey.INSTANCE.getBuglyId(), false);
    }

    /**
     * Reads the stored "is_first_open_app" flag with false as the default, so a fresh install
     * counts as not agreed. Each gated init calls this afresh, so a value written later is seen on
     * the next call.
     */
    private boolean isPolicyAgreed() {
        return (Boolean) SpUtils.getInstance().getData("is_first_open_app", false);
    }

    /**
     * onCreate passes true, so the push pre-init and automatic page collection happen on startup
     * whatever the consent; setPolicyGrant passes false to skip them. Full push init waits for the
     * policy flag and runs only in the main process, on a new thread so the caller is not blocked.
     */
    private void initUmengSDK(boolean isLogEnable) {
        UMConfigure.setLogEnabled(true);
        if (isLogEnable) {
            PushHelper.preInit(this);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        if (!isPolicyAgreed()) {
            return;
        }
        //该进程是否是默认进程
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    /**
     * 当用户同意隐私政策后调用
     */
    public void setPolicyGrant(boolean isGrant) {
        // initStatus makes the grant path run at most once per process. Each init it calls still
        // checks isPolicyAgreed(), so the flag must already be stored as true, or they return
        // without doing anything.
        if (initStatus) {
            return;
        }
        // A false grant leaves initStatus unset, so a later call with true still runs the group.
        if (isGrant) {
            initStatus = true;
            // FlutterBoost and MobSDK are not repeated here because onCreate starts them without
            // consent.
            initNIM();
            initBugly();
            regToWx();
            initUmengSDK(false);
        }
    }

    /**
     * Sets up FlutterBoost with the app's delegate and an empty engine callback, then listens for
     * "eventFromFlutter" events. This runs on every start, with no consent check.
     */
    private void initFlutterBoost() {
        FlutterBoost.instance().setup(this, new MyFlutterBoostDelegate(), engine -> {

        });

        FlutterBoost.instance().addEventListener("eventFromFlutter", new MyEventListener());
    }

    /**
     * 为ViewModelStoreOwner接口提供实现
     *
     * @return ViewModelStore
     */
    @Override
    public ViewModelStore getViewModelStore() {
        // One store lives as long as the application and is handed to every caller. Nothing in
        // this class clears it, so ViewModels kept here last for the whole process.
        return appViewModelStore;
    }

    /**
     * 初始化网易云信 SDK
     */
    private void initNIM() {
        if (!isPolicyAgreed()) {
            return;
        }
        // The stored IM credentials decide the start mode. If either the account or the token is
        // empty, IMKitClient starts with null login info; with both present, it starts with
        // default login info built from them.
        String account = (String) SpUtils.getInstance().getData("im-account", "");
        String token = (String) SpUtils.getInstance().getData("im-token", "");
        // The options come from NimSDKOptionConfig with the app key read by DataUtils, and both
        // branches below use them.
        SDKOptions sdkOptions = NimSDKOptionConfig.getSDKOptions(this, DataUtils.readAppKey(this));
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            IMKitClient.init(context, null, sdkOptions);
        } else {
            LoginInfo loginInfo = LoginInfo.LoginInfoBuilder.loginInfoDefault(account, token).build();
            IMKitClient.init(context, loginInfo, sdkOptions);
        }
        // Custom message types, chat routes and the message filter are registered only in the main
        // process; other processes get only the SDK init above.
        if (NIMUtil.isMainProcess(this)) {
            // 在主进程注册自定义消息和聊天界面路由
            initIMUi();
            // 设置消息过滤器，群更改消息过滤
            NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
                @Override
                public boolean shouldIgnore(IMMessage msg) {
                    // Drops a team-update notification when any updated field is Extension, even
                    // if other fields changed too. For example, an update of name plus Extension
                    // is ignored, while one of name alone is kept. Messages with no attachment, or
                    // with another attachment type, are never ignored.
                    if (msg.getAttachment() != null) {
                        if (msg.getAttachment() instanceof UpdateTeamAttachment) {
                            UpdateTeamAttachment attachment = (UpdateTeamAttachment) msg.getAttachment();
                            for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                                if (field.getKey() == TeamFieldEnum.Extension) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Registers the app with the WX API for the AppKey id, then adds a receiver that registers it
     * again each time the action below is broadcast. Nothing in this class unregisters that
     * receiver.
     */
    private void regToWx() {
        if (!isPolicyAgreed()) {
            return;
        }
        api = WXAPIFactory.createWXAPI(this, AppKey.INSTANCE.getWX_APP_ID(), true);
        api.registerApp(AppKey.INSTANCE.getWX_APP_ID());

        //建议动态监听微信启动广播进行注册到微信
        this.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(
                        AppKey.INSTANCE.getWX_APP_ID());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Maps each custom message type code to the attachment class that parses it and the view
     * holder that draws it. Several codes share one attachment class and differ only by view
     * holder: 1005 and 1007 both use QuestionAttachment, and the codes from 1101, 1301 and 1501
     * onward use ManagerAdviceAttachment.
     */
    private void initIMUi() {
        ChatKitClient.addCustomAttach(1002, OnlineAskAttachment.class);
        ChatKitClient.addCustomViewHolder(1002, ChatOnLineAskMessageViewHolder.class);

        ChatKitClient.addCustomAttach(1004, PatientSignInAttachment.class);
        ChatKitClient.addCustomViewHolder(1004, ChatPatientSignInMessageViewHolder.class);

        ChatKitClient.addCustomAttach(1003, OrderAttachment.class);
        ChatKitClient.addCustomViewHolder(1003, ChatOrderMessageViewHolder.class);

        ChatKitClient.addCustomAttach(1005, QuestionAttachment.class);
        ChatKitClient.addCustomViewHolder(1005, QuestionViewHolder.class);
        //量表自定义消息显示
        ChatKitClient.addCustomAttach(1007, QuestionAttachment.class);
        ChatKitClient.addCustomViewHolder(1007, ScaleViewHolder.class);
        //知识卡片自定义消息显示
        ChatKitClient.addCustomAttach(1008, KnowledgeAttachment.class);
        ChatKitClient.addCustomViewHolder(1008, KnowledgeViewHolder.class);
        //添加管理计划自定义消息
        ChatKitClient.addCustomAttach(1006, ManagePlanAttachment.class);
        ChatKitClient.addCustomViewHolder(1006, ManagePlanViewHolder.class);
        //添加推荐使用药物自定义消息
        ChatKitClient.addCustomAttach(1009, DrugAttachment.class);
        ChatKitClient.addCustomViewHolder(1009, DrugViewHolder.class);
        //添加使用药物自定义消息
        ChatKitClient.addCustomAttach(1010, UseDrugAttachment.class);
        ChatKitClient.addCustomViewHolder(1010, UseDrugViewHolder.class);
        //患者代办卡片
        ChatKitClient.addCustomAttach(1011, SharePatientAttachment.class);
        ChatKitClient.addCustomViewHolder(1011, SharePatientViewHolder.class);
        //添加检测指标自定义消息
        ChatKitClient.addCustomAttach(1012, AddTargetAttachment.class);
        ChatKitClient.addCustomViewHolder(1012, AddTargetViewHolder.class);
        //绘制开放会诊自定义消息
        ChatKitClient.addCustomAttach(1014, OpenConsultationAttachment.class);
        ChatKitClient.addCustomViewHolder(1014, OpenConsultationViewHolder.class);

        //临床招募
        ChatKitClient.addCustomAttach(1015, ClinicalRecruitmentAttachment.class);
        ChatKitClient.addCustomViewHolder(1015, ClinicalRecruitmentViewHolder.class);

        //飞鸽传书
        ChatKitClient.addCustomAttach(1302, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1302, ManagerAdviceAfterAdviceViewHolder.class);

        ChatKitClient.addCustomAttach(1305, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1305, ManagerAdviceGeneralAdviceViewHolder.class);

        ChatKitClient.addCustomAttach(1304, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1304, ManagerAdviceBeforeAdviceViewHolder.class);


        ChatKitClient.addCustomAttach(1303, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1303, ManagerAdviceHealthReportViewHolder.class);

        ChatKitClient.addCustomAttach(1301, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1301, ManagerAdvicePsychologicalCounselingViewHolder.class);

        ChatKitClient.addCustomAttach(1105, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1105, ManagerAdviceHealthRecordViewHolder.class);

        ChatKitClient.addCustomAttach(1104, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1104, ManagerAdviceManagerPlanViewHolder.class);

        ChatKitClient.addCustomAttach(1103, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1103, ManagerAdviceInputTargetViewHolder.class);

        ChatKitClient.addCustomAttach(1102, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1102, ManagerAdviceAddDrugViewHolder.class);

        ChatKitClient.addCustomAttach(1101, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1101, ManagerAdviceInputFileViewHolder.class);

        ChatKitClient.addCustomAttach(1501, ManagerAdviceAttachment.class);
        ChatKitClient.addCustomViewHolder(1501, PatientInfoViewHolder.class);

        // 设置P2P界面，通过自定义router的形式启动自定义的聊天界面
        XKitRouter.registerRouter("imkit://chat/p2pChat.page", ChatP2PPatientActivity.class);
        // Route strings map chat pages to this app's activities; both team routes further down
        // open ChatTeamDoctorAndDoctorActivity.
        XKitRouter.registerRouter("imkit://chat/teamChat.page", ChatTeamPatientActivity.class);

        XKitRouter.registerRouter("imkit://chat/doctor_to_patient/p2pChat.page", ChatP2PDoctorToPatientActivity.class);
        XKitRouter.registerRouter("imkit://chat/doctor_to_doctor/p2pChat.page", ChatP2PDoctorToDoctorActivity.class);
        //注册自定义路由地址
        XKitRouter.registerRouter("imkit://chat/doctor_with_doctor/teamChat.page", ChatTeamDoctorAndDoctorActivity.class);
        XKitRouter.registerRouter("imkit://chat/doctor_with_patient/teamChat.page", ChatTeamDoctorAndDoctorActivity.class);
        //注册自定义消息的解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new MyCustomAttachParser());
    }

    // 多进程时为每个进程的 WebView 设置单独的数据目录后缀
    @Override
    protected void attachBaseContext(Context base) {
        // On API 28 and above, each process gets its own WebView data directory, suffixed with its
        // process name, because the platform does not let WebViews in several processes share one
        // directory. The suffix must be set before any WebView is created in the process, which is
        // why it is set here, ahead of onCreate.
        super.attachBaseContext(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
    }
}

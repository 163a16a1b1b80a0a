/*
 * Runs the login screen, where a user can log in with an SMS code or with WeChat, but only after
 * ticking the agreement checkbox. initView builds the views, shows an environment badge, asks the
 * view model for an update check and wires the listeners. Typing a valid phone number enables the
 * get-code button. That button sends a verify request and then opens InputCodeActivity. The WeChat
 * path authorizes through ShareSDK and posts the profile to login(), whose reply routes to phone
 * binding, disease or tag selection, or the main screen. The activity is registered on EventBus
 * from initView until onDestroy.
 */
package com.dalsatec.patient.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ScreenUtil;
import com.android.base.util.SpUtils;
import com.android.base.util.ToastUtil;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.bean.SendLoginVerifyBody;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.constant.ApiConstants;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.databinding.ActivityLoginBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.UserTypeUtil;
import com.dalsatec.patient.util.Util;
import com.dalsatec.patient.util.WXLoginData;
import com.dalsatec.patient.util.WxLogin;
import com.dalsatec.patient.view.UpdateDialogActivity;
import com.dalsatec.patient.viewModel.SelectTagViewModel;
import com.dalsatec.util.push.PushHelper;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView; every view access goes through it, so no method may touch views before
     * initView has run.
     */
    private ActivityLoginBinding binding;
    /**
     * Written only by the checkbox listener set in initAgreementTextView. It starts false, so both
     * login paths show TIPS until the box is ticked.
     */
    private boolean isAgree;
    private final String TIPS = "请同意服务条款";

    private SelectTagViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // The content view is replaced with the binding's root, so the views used below are the
        // binding's instances.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Environment badge: test shows "T", preRelease shows "P", and online hides the badge.
        switch (ApiConstants.INSTANCE.getApiEnv()) {
            case test:
                binding.tvTest.setText("T");
                binding.tvTest.setVisibility(View.VISIBLE);
                break;
            case preRelease:
                binding.tvTest.setText("P");
                binding.tvTest.setVisibility(View.VISIBLE);
                break;
            case online:
                binding.tvTest.setVisibility(View.GONE);
                break;
        }
        viewModel = new ViewModelProvider(this).get(SelectTagViewModel.class);
        String versionName = UserTypeUtil.INSTANCE.getVersionName(mContext);
        // The update dialog opens only when the server says an update is required and its version
        // differs from the stored "skip_version". For example, with "2.3.0" stored and "2.3.0"
        // returned, no dialog appears; with "2.4.0" returned, it opens with the URL, force flag,
        // content and version.
        viewModel.checkAppUpdate(versionName).observe(this, appCheckVersionNetBean -> {
            if (appCheckVersionNetBean != null) {
                Log.d("TAG", "onChanged: " + appCheckVersionNetBean);
                if (appCheckVersionNetBean.getUpdateRequired()) {
                    String skipVersion = (String) SpUtils.getInstance().getData("skip_version", "");
                    String newVersion = appCheckVersionNetBean.getVersion();
                    if (!skipVersion.equals(newVersion)) {
                        UpdateDialogActivity.Companion.start(this,
                                appCheckVersionNetBean.getResUrl(),
                                appCheckVersionNetBean.getForceable(),
                                appCheckVersionNetBean.getContent(),
                                appCheckVersionNetBean.getVersion());
                    }
                }
            }

        });
        initListener();
        initAgreementTextView();
        binding.btnGetCode.setClickable(false);
        binding.btnGetCode.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        binding.tv1.setOnClickListener(this);
        binding.buttonTest.setOnClickListener(this);
        binding.imgClear.setOnClickListener(this);
        iv_left.setOnClickListener(this);

        // Registering with sticky delivery means a "finishLoginActivity" event posted before this
        // screen existed is handled right away. onDestroy must keep the matching unregister.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("TAG", "onNewIntent: " + intent.toString());
        super.onNewIntent(intent);
    }

    // 使用 sticky = true 的事件粘性特性监听，使得在LoginActivity启动的时候可以感知粘性事件
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(String msg) {
        // Only this exact string closes the screen; any other String event is ignored.
        if (msg.equals("finishLoginActivity")) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        // The get-code and buttonTest buttons share one path: first the agreement check, then the
        // phone check, then the SMS request.
        switch (v.getId()) {
            case R.id.btn_get_code:
            case R.id.buttonTest:
                if (!isAgree) {
                    MyToast.INSTANCE.showToast4j(TIPS);
                } else {
                    // The number is validated again at click time; the TextWatcher only changes
                    // the button's look and clickable flag.
                    String phoneNum = binding.etPhone.getText().toString();
                    if (Util.isRightPhoneNumber(phoneNum)) {
                        getCode(phoneNum);
                    } else {
                        MyToast.INSTANCE.showToast4j("请输入正确号码");
                    }
                }

                break;

            case R.id.tv_1:
                testUpdateDialog();
                break;

            case R.id.img_clear:
                binding.etPhone.setText("");
                break;
            case R.id.iv_wechat:

                if (!isAgree) {
                    MyToast.INSTANCE.showToast4j(TIPS);
                } else {
                    try {
                        // 检测是否安装微信
                        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                        if (wechat != null) {
                            // The client check is asynchronous, so the listener setup and the
                            // authorization only run inside this callback.
                            wechat.isClientValid(new ShareSDKCallback<Boolean>() {

                                @Override
                                public void onCallback(Boolean isValid) {
                                    // 授权
                                    if (isValid) {
                                        wechat.setPlatformActionListener(new PlatformActionListener() {
                                            @Override
                                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                                // Once authorization completes, the platform's
                                                // stored user id, name and icon become the open id,
                                                // nickname and avatar of a WeChat-type login
                                                // request.
                                                String openID = platform.getDb().getUserId();
                                                String nickName = platform.getDb().getUserName();
                                                String headImgUrl = platform.getDb().getUserIcon();
                                                LoginReq loginReq = new LoginReq();
                                                loginReq.setLoginType(loginType_wx);
                                                loginReq.setUserType(UserTypeUtil.loginType);
                                                loginReq.setOpenId(openID);
                                                loginReq.setNickName(nickName);
                                                loginReq.setAvatarUrl(headImgUrl);
                                                login(loginReq);
                                            }

                                            @Override
                                            public void onError(Platform platform, int i, Throwable throwable) {
                                                // The toast appears only when the message is
                                                // non-null, so requireNonNull cannot throw here.
                                                if (throwable.getMessage() != null) {
                                                    MyToast.INSTANCE.showToast4j(Objects.requireNonNull(throwable.getMessage()));
                                                }
                                            }

                                            @Override
                                            public void onCancel(Platform platform, int i) {
                                            }
                                        });
                                        // This starts authorization and fetches the user's
                                        // profile. Its results arrive in the listener set just
                                        // above, which is why the listener must be set first.
                                        wechat.showUser(null);
                                    } else {
                                        MyToast.INSTANCE.showToast4j("未检测到微信应用");
                                    }
                                }
                            });

                        }
                    } catch (Exception e) {
                        // Any exception from the SDK calls is only printed, and the user sees no
                        // feedback.
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    private void testUpdateDialog() {
    }


    /**
     * Sends the login request using the default schedulers and binds the subscription to this
     * activity's lifecycle. The success handler decides where the user goes next.
     */
    private void login(LoginReq loginReq) {
        HttpHelper.getInstance().getService(Api.class)
                .login(loginReq)
                .compose(HttpUtil.defaultSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new HttpResponseObserver<LoginBody>() {
                    @Override
                    public void onSuccess(LoginBody loginBody, String message, String status) {
                        final UserInfo data = loginBody.getBody();
                        Log.d("TAG", "onSuccess: " + JSON.toJSONString(data));
                        // Only the "weixin" login type is handled. A success reply for any other
                        // type leaves the user on this screen.
                        switch (loginReq.getLoginType()) {
                            case loginType_wx:
                                // A null or empty phone means the WeChat account still needs a
                                // number. The WeChat profile is held in WxLogin for
                                // BindPhoneActivity and this screen closes, without setting a
                                // current user.
                                if (data.getPhone() == null || TextUtils.isEmpty(data.getPhone())) {
                                    // 执行微信登录后 如果不存在手机号  需绑定手机号
                                    WXLoginData wxLoginData = new WXLoginData(data.getNickName(), data.getAvatarUrl(), data.getOpenId(), data.getUserType());
                                    WxLogin.INSTANCE.holdData(wxLoginData);
                                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // The current user must be stored before enterMain, because
                                    // enterMain reads the user id from AccountManager for the push
                                    // alias.
                                    AccountManager.getInstance().setCurrentUser(loginBody.getBody());
                                    if (UserTypeUtil.INSTANCE.isPatientApp()) {
                                        // Only the exact value "1" counts as already chosen. A
                                        // null or any other value sends the patient to
                                        // SelectDiseaseActivity.
                                        if (loginBody.getBody().getIsChoiceDisease() != null && Objects.equals(loginBody.getBody().getIsChoiceDisease(), "1")) {
                                            enterMain();
                                        } else {
                                            startActivity(new Intent(mContext, SelectDiseaseActivity.class));
                                        }
                                    } else { //医生APP
                                        // Same rule for the doctor app: only "1" goes to the main
                                        // screen, and anything else opens SelectTagActivity.
                                        if (loginBody.getBody().getIsChoiceTags() != null && Objects.equals(loginBody.getBody().getIsChoiceTags(), "1")) {
                                            // 跳转医生主页
                                            enterMain();
                                        } else {
                                            startActivity(new Intent(mContext, SelectTagActivity.class));
                                        }
                                    }
                                    finish();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e, String s) {
                        // Network or server failures show the throwable's message as a toast.
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Binds the push alias to the logged-in user id and then opens the main screen through an
     * implicit action. The action depends on whether this build is the patient app or the doctor
     * app, and the login screen finishes afterwards.
     */
    private void enterMain() {
        PushHelper.loginPushAlias(this, AccountManager.getInstance().getUserId());
        Intent intent = new Intent();
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            intent.setAction("com.dalsatec.patient.main");
        } else {
            intent.setAction("com.dalsatec.doctor.main");
        }
        startActivity(intent);
        finish();
    }

    /**
     * This value is both sent as the login type and matched in login()'s switch, so the two must
     * stay the same constant.
     */
    static final String loginType_wx = "weixin";

    /**
     * Requests an SMS code for the number. On success, InputCodeActivity opens with the number and
     * "LoginActivity" as the caller tag; on failure, the error message is toasted.
     */
    private void getCode(String phoneNum) {
        HttpHelper.getInstance().getService(Api.class)
                .sendLoginVerify(phoneNum)
                .compose(HttpUtil.defaultSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new HttpResponseObserver<SendLoginVerifyBody>() {
                    @Override
                    public void onSuccess(SendLoginVerifyBody sendLoginVerifyBody, String message, String status) {
                        InputCodeActivity.startActivity(mContext, phoneNum, "LoginActivity");
                    }

                    @Override
                    public void onError(Throwable e, String s) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });

    }

    private void initListener() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 符合手机号
                if (Util.isRightPhoneNumber(s.toString())) {
                    binding.btnGetCode.setBackgroundColor(getColor(R.color.color_05B68C));
                    binding.btnGetCode.setClickable(true);
                } else {
                    binding.btnGetCode.setBackgroundColor(getColor(R.color.color_8CD0B4));
                    binding.btnGetCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The clear icon is shown only while the field has text, and tapping it empties
                // the field, which hides the icon again.
                if (string.isEmpty()) {
                    binding.imgClear.setVisibility(View.GONE);
                } else {
                    binding.imgClear.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    private void initAgreementTextView() {
        // The checkbox is the only source of isAgree, and both login paths read it.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> isAgree = isChecked);
        binding.tvUserAgreement.setOnClickListener(v -> {
            // The user-agreement and privacy links open their H5 pages through the Flutter router;
            // neither link changes isAgree.
            MyFlutterBoostRouter.INSTANCE.openScheme(H5Constants.INSTANCE.getH5User(), null, false, false);
        });
        binding.tvPrivacyAgreement.setOnClickListener(v -> {
            MyFlutterBoostRouter.INSTANCE.openScheme(H5Constants.INSTANCE.getH5Agreement(), null, false, false);
        });
    }
}

/*
 * Launch screen that picks a patient or doctor layout, shows a policy-consent dialog on first run,
 * and then routes the user on a 3-second delay. A user who is already logged in goes to the main
 * screen. Otherwise a phone-number prefetch through the QuickLogin SDK decides the route: on
 * success the one-tap login page is used, and on failure the regular LoginActivity opens. A
 * one-tap token is exchanged for a user through the login API, and the returned flags pick the
 * next screen: main, disease selection or tag selection. The shared prefetchResult flag links the
 * asynchronous prefetch to every later routing decision.
 */
package com.dalsatec.patient.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.SpUtils;
import com.dalsatec.patient.DalsatecApplication;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.bean.UserInfo;
import com.dalsatec.patient.constant.AppKey;
import com.dalsatec.patient.constant.H5Constants;
import com.dalsatec.patient.im.utils.IMLoginUtil;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.MyToast;
import com.dalsatec.patient.util.UserTypeUtil;
import com.dalsatec.patient.view.ProtocolDialog;
import com.dalsatec.util.push.PushHelper;
import com.dalsatec.util.statistics.viewModel.StatisticsViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mob.MobSDK;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

@Deprecated
public class LauncherActivity extends BaseActivity  {
    private final String TIPS = "请同意服务条款";
    ConstraintLayout layout_patient;
    ConstraintLayout layout_doctor;
    FrameLayout root;
    /**
     * Kept in a field so the consent dialog's button listeners can dismiss it; they read it only
     * when clicked, which is after the assignment at the end of showFirstDialog.
     */
    ConstraintLayout layout_doctor_day;
    BasePopupView xPopup;
    /**
     * Set by the prefetch callbacks and cleared whenever one-tap login is abandoned. enterLogin
     * reads it to choose between one-tap login and LoginActivity. It is true only after
     * initUnifyUiConfig has run, so onePass always has a UI config.
     */
    public boolean prefetchResult;
    private StatisticsViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Layout choice: the patient app shows only the patient layout; other builds show the
        // special doctor layout on August 19 and the normal doctor layout on every other day.
        super.initView();
        mContext = this;
        root = findViewById(R.id.cl_root);
        layout_patient = findViewById(R.id.layout_patient);
        layout_doctor_day = findViewById(R.id.layout_doctor_day);
        layout_doctor = findViewById(R.id.layout_doctor);
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            layout_patient.setVisibility(View.VISIBLE);
            layout_doctor_day.setVisibility(View.GONE);
            layout_doctor.setVisibility(View.GONE);
        } else {
            layout_patient.setVisibility(View.GONE);
            if (IsDoctorDay()) {
                layout_doctor.setVisibility(View.GONE);
                layout_doctor_day.setVisibility(View.VISIBLE);
            } else {
                layout_doctor.setVisibility(View.VISIBLE);
                layout_doctor_day.setVisibility(View.GONE);

            }
        }
        showFirstDialog();
        viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        viewModel.launchApp();
    }

    /**
     * The stored key defaults to false, so a fresh install takes the consent branch; once the user
     * agrees it is true, and the dialog is never shown again.
     */
    private void showFirstDialog() {
        boolean policyAgreed = (boolean) SpUtils.getInstance().getData("is_first_open_app", false);
        if (policyAgreed) {
            // The prefetch runs at the same time as the 3-second delay. If its success callback
            // has not fired when the delay ends, prefetchResult is still false and the regular
            // login screen opens.
            initQuickLogin();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AccountManager.getInstance().isLogin()) {
                        enterMain();
                    } else {
                        enterLogin();
                    }

                }
            }, 3 * 1000);
        } else {
            // Declining closes the dialog and the activity without saving anything, so the dialog
            // appears again on the next launch.
            View.OnClickListener leftListener = view -> {
                xPopup.dismiss();
                finish();
            };
            // Accepting saves consent before starting QuickLogin, so later launches skip the
            // dialog. After consent this path always calls enterLogin and never checks for an
            // existing session.
            View.OnClickListener rightListener = view -> {
                xPopup.dismiss();
                SpUtils.getInstance().putData("is_first_open_app", true);
                MobSDK.submitPolicyGrantResult(true);
                DalsatecApplication.mApp.setPolicyGrant(true);
                initQuickLogin();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterLogin();
                    }
                }, 3 * 1000);
            };
            // Back press and outside touches are disabled, so the dialog can be closed only
            // through the two listeners above.
            xPopup = new XPopup.Builder(mContext).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asCustom(
                            new ProtocolDialog(mContext, leftListener, rightListener))
                    .show();
        }
    }

    /**
     * Wrapped in runOnUiThread because it is also called from the login network observer, not only
     * from the main-thread Handler.
     */
    private void enterMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PushHelper.loginPushAlias(LauncherActivity.this, AccountManager.getInstance().getUserId());
                String iMAccount = (String) SpUtils.getInstance().getData("im-account", "");
                String iM_TOKEN = (String) SpUtils.getInstance().getData("im-token", "");
                // IM login is attempted only when both a stored account and a token exist; both
                // default to an empty string, so a missing value skips it.
                if (!iMAccount.isEmpty() && !iM_TOKEN.isEmpty()) {
                    IMLoginUtil.loginIM(iMAccount, iM_TOKEN);
                }
                Intent intent = new Intent();
                // Uses an implicit intent action rather than a class, so the main screen that
                // opens depends on which build, patient or doctor, is running.
                if (UserTypeUtil.INSTANCE.isPatientApp()) {
                    intent.setAction("com.dalsatec.patient.main");
                } else {
                    intent.setAction("com.dalsatec.doctor.main");
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Callers that give up on one-tap login clear prefetchResult first, so calling this again
     * falls through to LoginActivity instead of looping back into onePass.
     */
    private void enterLogin() {
        if (prefetchResult) {
            onePass();
        } else {
            startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
            finish();
        }
    }

    private void initQuickLogin() {
        QuickLogin quickLogin = QuickLogin.getInstance();
        quickLogin.init(mContext, AppKey.INSTANCE.getQuickLoginId());
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                Log.d("TAG", "onGetMobileNumberSuccess: " + mobileNumber);
                // The UI config is built before the flag is set, so the flag is never true while
                // the one-tap page lacks its configuration.
                initUnifyUiConfig(mContext);
                prefetchResult = true;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                Log.d("TAG", "onGetMobileNumberError: " + msg);
                prefetchResult = false;

            }
        });
    }

    /**
     * Builds the one-tap login page: a logo, the masked number, a slogan, a login button and an
     * unchecked privacy checkbox linking the two H5 agreements, plus an extra "other login
     * methods" button.
     */
    private void initUnifyUiConfig(Context context) {
        LoginUiHelper.CustomViewListener customViewListener = new LoginUiHelper.CustomViewListener() {
            @Override
            public void onClick(Context context, View view) {
                // Clearing the flag first makes the enterLogin call below open LoginActivity.
                // Hiding root stops the launch layout from showing while the one-tap page closes.
                prefetchResult = false;
                root.setVisibility(View.INVISIBLE);
                QuickLogin.getInstance().quitActivity();
                enterLogin();
            }
        };
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setText("其他登录方式");
        textView.setBackgroundResource(R.drawable.bg_other_login_radius8);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_1f2635));
        textView.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT for both sides. The BELOW rule refers to the SDK's own login button
        // id, so this text view sits under it, with a top margin of 18 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.BELOW, R.id.yd_btn_oauth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, 18, 0, 0);
        textView.setLayoutParams(params);

        UnifyUiConfig uiConfig = new UnifyUiConfig.Builder()
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setStatusBarDarkColor(true)
                .setHideNavigation(true)
                .setLogoIconName("ico_logo")
                .setLogoIconDrawable(UserTypeUtil.INSTANCE.getLogoIconDrawable(mContext))
                .setLogoWidth(200)
                .setLogoHeight(70)
                .setLogoTopYOffset(180)

                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(30)
                .setMaskNumberTopYOffset(290)

                .setSloganColor(Color.parseColor("#9A9A9A"))
                .setSloganSize(13)
                .setSloganTopYOffset(340)

                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("bg_1b88ee_radius_6")
                .setLoginBtnWidth(300)
                .setLoginBtnHeight(45)
                .setLoginBtnTextSize(18)
                .setLoginBtnTopYOffset(480)

                .setPrivacyTextStart("已经阅读并同意")
                .setPrivacyTextColor(Color.parseColor("#bbbdca"))
                .setProtocolConnect("、")
                .setProtocolText("《用户协议》")
                .setProtocolLink(H5Constants.INSTANCE.getH5User())
                .setProtocol2Text("《隐私协议》")
                .setProtocol2Link(H5Constants.INSTANCE.getH5Agreement())
                .setPrivacyTextEnd("")
                .setPrivacyProtocolColor(Color.BLACK)
                .setPrivacySize(13)
                .setPrivacyBottomYOffset(24)
                .setPrivacyMarginLeft(40)
                .setPrivacyMarginRight(40)
                .setPrivacyTextMarginLeft(8)
                .setHidePrivacyCheckBox(false)
                .setPrivacyState(false)

                .setPrivacyTextGravityCenter(false)
                .setPrivacyTextLayoutGravity(Gravity.CENTER)
                .setPrivacyCheckBoxWidth(18)
                .setPrivacyCheckBoxHeight(18)
                .setHidePrivacySmh(false)
                .setCheckedImageName("ic_select_16_sel_yes")
                .setUnCheckedImageName("ic_select_16_sel_no")
                .setCheckBoxGravity(Gravity.TOP)

                .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
                .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))

                .addCustomView(textView, "tv_other_login", 0, customViewListener)

                .setLoginListener(new LoginListener() {
                    @Override
                    public boolean onDisagreePrivacy(TextView tv, Button btn) {
                        //未同意隐私协议框时，点击登录按钮回调
                        return true;
                    }
                })

                .build(context);

        QuickLogin.getInstance().setUnifyUiConfig(uiConfig);
    }

    /**
     * Opens the SDK's one-tap page. On success the SDK hands back a token and access code; on
     * failure the flow falls back to the regular login screen.
     */
    private void onePass() {
        QuickLogin.getInstance().onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                Log.d("TAG", "onGetTokenSuccess");
                LoginReq loginReq = new LoginReq();
                // The request marks itself as a one-tap login and carries both SDK values, which
                // the server needs in order to resolve the phone number.
                loginReq.setLoginType(loginType_oneKey);
                loginReq.setUserType(UserTypeUtil.loginType);
                loginReq.setToken(YDToken);
                loginReq.setAccessToken(accessCode);
                login(loginReq);

            }

            @Override
            public void onGetTokenError(String YDToken, String msg) {
                Log.d("TAG", "onGetTokenError: " + msg);
                // The SDK page is closed and the flag cleared, so enterLogin opens LoginActivity
                // instead of retrying.
                QuickLogin.getInstance().quitActivity();
                prefetchResult = false;
                enterLogin();

            }
        });
    }

    /**
     * The login type value sent with every one-tap login request built in onePass.
     */
    static final String loginType_oneKey = "oneKey";

    /**
     * Exchanges the one-tap credentials for a user session. Success stores the user, logs into IM,
     * closes the SDK page and routes on the profile flags.
     */
    private void login(LoginReq loginReq) {
        HttpHelper.getInstance().getService(Api.class)
                .login(loginReq)
                .compose(HttpUtil.defaultSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new HttpResponseObserver<LoginBody>() {
                    @Override
                    public void onSuccess(LoginBody data, String message, String code) {
                        UserInfo userInfo = data.getBody();
                        Log.d("TAG", "onSuccess");
                        // The user is stored before routing, so enterMain can read the user id for
                        // the push alias.
                        AccountManager.getInstance().setCurrentUser(data.getBody());
                        IMLoginUtil.loginIM(userInfo.getImAccId(), userInfo.getImToken());
                        QuickLogin.getInstance().quitActivity();
                        if (UserTypeUtil.INSTANCE.isPatientApp()) {
                            // Patients go to main only when the disease flag is exactly "1". A
                            // null value or any other value sends them to disease selection first.
                            if (userInfo.getIsChoiceDisease() != null && Objects.equals(userInfo.getIsChoiceDisease(), "1")) {
                                enterMain();
                            } else {
                                startActivity(new Intent(mContext, SelectDiseaseActivity.class));
                                finish();
                            }
                        } else {
                            // For doctors the check is only for null: any non-null tag value, even
                            // an empty string, counts as tags already chosen.
                            if (userInfo.getIsChoiceTags() == null) {
                                startActivity(new Intent(mContext, SelectTagActivity.class));
                                finish();
                            } else {
                                enterMain();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        Log.d("TAG", "onError: " + e.getMessage());
                        MyToast.INSTANCE.showToast4j(e.getMessage());
                        // prefetchResult is not changed here, so if it is still true enterLogin
                        // reopens the one-tap flow instead of the regular login screen.
                        enterLogin();
                    }
                });
    }

    private boolean IsDoctorDay() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar.MONTH is zero-based, hence the +1: on August 19 the month is 7, 7 + 1 == 8 and
        // the day is 19, so it returns true. It uses the device's default time zone.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        return (month + 1) == 8 && day == 19;
    }
}

/*
 * Takes the verification code for a phone number and completes either a phone login or a phone
 * bind, chosen by the "from" extra set through startActivity. A 60-second countdown blocks the
 * resend label until it ends; it starts when the screen opens and again after each successful
 * resend. Both flows end in loginSuccess, which stores the user and logs into IM. It then sends
 * the user to disease or tag selection, or straight to the main screen, depending on the app type
 * and the user's flags. Last, it posts an EventBus message and closes, and onDestroy cancels the
 * timer.
 */
package com.dalsatec.patient.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.BindPhoneReq;
import com.dalsatec.patient.bean.LoginBody;
import com.dalsatec.patient.bean.LoginReq;
import com.dalsatec.patient.bean.SendLoginVerifyBody;
import com.dalsatec.patient.databinding.ActivityInputCodeBinding;
import com.dalsatec.patient.im.utils.IMLoginUtil;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.UserTypeUtil;
import com.dalsatec.patient.util.WXLoginData;
import com.dalsatec.patient.util.WxLogin;
import com.dalsatec.util.push.PushHelper;
import com.wynsbin.vciv.VerificationCodeInputView;

import org.greenrobot.eventbus.EventBus;

public class InputCodeActivity extends BaseActivity implements View.OnClickListener {

    ActivityInputCodeBinding binding;

    String phone;
    String code;
    String from;

    /**
     * Ticks once a second for 60 seconds. With 42,300 ms left, the label shows 42 because of
     * integer division. binding is set in initView before start is called, so the ticks can use
     * it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvCount.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            binding.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_9094A6));
            binding.tvCount.setClickable(false);
        }

        @Override
        public void onFinish() {
            cancel();
            // When the countdown ends, the label goes back to the active colour and becomes
            // clickable again, which lets the user ask for another code.
            binding.tvCount.setText("重新发送");
            binding.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.color_05B68C));
            binding.tvCount.setClickable(true);
        }
    };

    /**
     * Static launcher. The caller's from tag decides which flow btn_next runs, and phone is both
     * displayed and reused for the resend and the request bodies.
     */
    public static void startActivity(Context context, String phone, String from) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        binding = ActivityInputCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCount.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.imgNavBack.setOnClickListener(this);

        fl_actionbar.setVisibility(View.VISIBLE);

        phone = getIntent().getStringExtra("phone");
        from = getIntent().getStringExtra("from");
        // The +86 prefix is only for display; the requests send phone exactly as it was passed in.
        binding.tvPhone.setText("+86 " + phone);
        // The first countdown starts at once, because the screen that launched this one has
        // already requested a code.
        countDownTimer.start();

        VerificationCodeInputView verificationCodeInputView = findViewById(R.id.verification_code);
        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Stores the code in the field that onClick reads later. Only a length of exactly
                // 4 makes the next button clickable and active.
                InputCodeActivity.this.code = code;
                if (InputCodeActivity.this.code.length() == 4) {
                    binding.btnNext.setClickable(true);
                    binding.btnNext.setBackgroundColor(getColor(R.color.color_05B68C));
                }
            }

            @Override
            public void onInput() {
                // Any new input disables next again until a complete code arrives.
                binding.btnNext.setClickable(false);
                binding.btnNext.setBackgroundColor(getColor(R.color.color_8CD0B4));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_count:
                getCode(phone);
                break;
            case R.id.btn_next:
                // The tags are compared as strings: "LoginActivity" as a literal and
                // BindPhoneActivity by its simple class name. Any other from value makes next do
                // nothing.
                if (TextUtils.equals("LoginActivity", from)) {
                    login(code);
                } else if (TextUtils.equals(BindPhoneActivity.class.getSimpleName(), from)) {
                    bindPhone(code);
                }
                break;
            case R.id.imgNavBack:
                finish();
                break;
        }
    }

    private void getCode(String phone) {
        HttpHelper.getInstance().getService(Api.class)
                .sendLoginVerify(phone)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<SendLoginVerifyBody>() {
                    @Override
                    public void onSuccess(SendLoginVerifyBody body, String code, String detailMsg) {
                        // The countdown restarts only after the server accepts the resend, so a
                        // failed request leaves the label clickable.
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void login(String code) {
        LoginReq loginReq = new LoginReq();
        loginReq.setVerifyCode(code);
        loginReq.setPhone(phone);
        // Logs in by verification code with the app's configured user type.
        loginReq.setLoginType("verify_code");
        loginReq.setUserType(UserTypeUtil.loginType);

        HttpHelper.getInstance().getService(Api.class)
                .login(loginReq)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<LoginBody>() {
                    @Override
                    public void onSuccess(LoginBody body, String code, String detailMsg) {
                        loginSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void loginSuccess(LoginBody body) {
        // The user is stored before the IM login and the routing, so later reads of
        // AccountManager, such as the user id in enterMain, see the new account.
        AccountManager.getInstance().setCurrentUser(body.getBody());
        IMLoginUtil.loginIM(body.getBody().getImAccId(), body.getBody().getImToken());
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            // A null flag or any value other than "1" sends the user to the selection screen
            // first.
            if (body.getBody().getIsChoiceDisease() != null && body.getBody().getIsChoiceDisease().equals("1")) {
                enterMain();
            } else {
                startActivity(new Intent(mContext, SelectDiseaseActivity.class));
            }
        } else {
            if (body.getBody().getIsChoiceTags() != null && body.getBody().getIsChoiceTags().equals("1")) {
                enterMain();
            } else {
                startActivity(new Intent(mContext, SelectTagActivity.class));
            }
        }
        // This runs after every branch, so this screen closes and the login screen is told to
        // close too, whether the user went to main or to a selection screen.
        finishLoginPage();
    }


    private void bindPhone(String code) {
        // The Wx data may be null. In that case only the default user type is sent, and the
        // avatar, nickname and openid are left unset.
        WXLoginData wxLoginData = WxLogin.INSTANCE.getWxData();
        BindPhoneReq bindPhoneReq = new BindPhoneReq();
        bindPhoneReq.setVerifyCode(code);
        bindPhoneReq.setPhone(phone);
        bindPhoneReq.setLoginType("weixin");
        if (wxLoginData != null) {
            bindPhoneReq.setUserType(wxLoginData.getUserType());
            bindPhoneReq.setAvatarUrl(wxLoginData.getAvatarUrl());
            bindPhoneReq.setNickName(wxLoginData.getNickname());
            bindPhoneReq.setOpenId(wxLoginData.getOpenid());
        } else {
            bindPhoneReq.setUserType(UserTypeUtil.loginType);
        }

        HttpHelper.getInstance().getService(Api.class).bindPhone(bindPhoneReq)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<LoginBody>() {
                    @Override
                    public void onSuccess(LoginBody body, String code, String detailMsg) {
                        // The Wx data is cleared only after a successful bind, so a failed attempt
                        // can retry with it.
                        WxLogin.INSTANCE.clearData();
                        loginSuccess(body);
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void enterMain() {
        // Registers the push alias under the current user id before opening the main screen.
        PushHelper.loginPushAlias(this, AccountManager.getInstance().getUserId());
        Intent intent = new Intent();
        // The main screen is opened through an implicit action, chosen by the app type.
        if (UserTypeUtil.INSTANCE.isPatientApp()) {
            intent.setAction("com.dalsatec.patient.main");
        } else {
            intent.setAction("com.dalsatec.doctor.main");
        }
        startActivity(intent);
        finish();
    }

    private void finishLoginPage() {
        // The event is a bare String, so it reaches subscribers that accept String events.
        EventBus.getDefault().post("finishLoginActivity");
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop touching the views once the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

}

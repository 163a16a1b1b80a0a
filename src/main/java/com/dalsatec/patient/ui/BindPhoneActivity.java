/*
 * Collects a phone number to bind to a Wx login and requests a verification code for it through
 * sendWxLoginVerify. On success it hands the number to InputCodeActivity with the tag
 * "BindPhoneActivity", which makes that screen run its bind flow. A text watcher on the phone
 * field switches the get-code button between an active and a dim state depending on
 * Util.isRightPhoneNumber.
 */
package com.dalsatec.patient.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.SendLoginVerifyBody;
import com.dalsatec.patient.databinding.ActivityBindPhoneBinding;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.Util;

public class BindPhoneActivity extends BaseActivity {
    private ActivityBindPhoneBinding binding;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // Inflates the view binding and makes its root the content view, so views here are reached
        // through binding rather than findViewById.
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fl_actionbar.setVisibility(View.VISIBLE);

        initListener();
        binding.btnGetCode.setClickable(false);
        binding.btnGetCode.setOnClickListener(v -> getCode(binding.etPhone.getText().toString()));
    }

    private void getCode(String phone) {
        HttpHelper.getInstance().getService(Api.class)
                .sendWxLoginVerify(phone)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<SendLoginVerifyBody>() {
                    @Override
                    public void onSuccess(SendLoginVerifyBody body, String code, String detailMsg) {
                        // This tag must equal BindPhoneActivity's simple name, because
                        // InputCodeActivity compares against that name to choose bindPhone over
                        // login.
                        InputCodeActivity.startActivity(mContext, phone, "BindPhoneActivity");
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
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
                // This runs on every edit and tests the full current text, so the button's colour
                // and clickable state always match the whole number, not just the latest change.
                if (Util.isRightPhoneNumber(s.toString())) {
                    binding.btnGetCode.setBackgroundColor(getColor(R.color.color_05B68C));
                    binding.btnGetCode.setClickable(true);
                } else {
                    binding.btnGetCode.setBackgroundColor(getColor(R.color.color_9bc9b6));
                    binding.btnGetCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
}

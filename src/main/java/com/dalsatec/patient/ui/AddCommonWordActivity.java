/*
 * Lets the user write a common phrase of at most 200 characters and save it to the server, either
 * as a new phrase for the current user or as an edit of an existing one. When the launching intent
 * carries a non-empty "content" extra and an "id" extra of zero or more, initView pre-fills the
 * text and the confirm click edits that phrase; otherwise it adds one. A text watcher keeps the
 * counter and the confirm colour in step with the length. The confirm click checks the length
 * again before calling addCommonWord or editCommonWord, and each of those finishes the activity on
 * success.
 */
package com.dalsatec.patient.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.BaseActivity;
import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.AddCommonWordBody;
import com.dalsatec.patient.bean.EditCommonWordBody;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;

public class AddCommonWordActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_ok;
    EditText edit_text;
    TextView tv_count;

    @Override
    protected void initView() {
        super.initView();
        fl_actionbar.setVisibility(View.GONE);

        iv_back = findViewById(R.id.iv_back);
        tv_ok = findViewById(R.id.tv_ok);
        edit_text = findViewById(R.id.edit_text);
        tv_count = findViewById(R.id.tv_count);

        iv_back.setOnClickListener(v -> finish());
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, so at 201 characters it reads 201 and the
                // confirm text turns dim; only lengths 1 to 200 get the active colour.
                tv_count.setText(s.length() + "");
                if (s.length() > 200) {
                    tv_ok.setTextColor(getColor(R.color.color_1F2635));
                } else if (s.length() == 0) {
                    tv_ok.setTextColor(getColor(R.color.color_1F2635));
                } else {
                    tv_ok.setTextColor(getColor(R.color.color_05B68C));
                }
            }
        });

        // The id defaults to -1 when absent, which keeps the screen in add mode. The click handler
        // reads these two captured values, so the mode is fixed for the life of the activity.
        String editWordContent = getIntent().getStringExtra("content");
        int editWordId = getIntent().getIntExtra("id", -1);
        if (!TextUtils.isEmpty(editWordContent) && editWordId >= 0) {
            edit_text.setText(editWordContent);
        }
        tv_ok.setOnClickListener(v -> {
            String content = edit_text.getText().toString();
            // The watcher's colour is only a hint and the button stays clickable, so these two
            // checks are what stop empty or over-200 input from being sent.
            if (content.length() == 0) {
                ToastUtil.showToast("请输入内容");
                return;
            }
            if (content.length() > 200) {
                ToastUtil.showToast("内容应在200字以内");
                return;
            }
            if (!TextUtils.isEmpty(editWordContent) && editWordId >= 0) {
                editCommonWord(content, editWordId);
            } else {
                addCommonWord(content);
            }
        });
    }

    private void addCommonWord(String content) {
        AddCommonWordBody body = new AddCommonWordBody();
        // The stored user id is a string and is parsed to an int for the request body.
        body.setUserId(Integer.parseInt(AccountManager.getInstance().getUserId()));
        body.setContent(content);
        // The shared scheduler transformer and then the lifecycle binding are applied, so the
        // callbacks are not delivered once the activity has gone.
        HttpHelper.getInstance().getService(Api.class)
                .addCommonWord(body)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody body, String code, String detailMsg) {
                        // After finishing, the list screen reloads in its onResume, so the new
                        // phrase shows up there.
                        ToastUtil.showToast("添加成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    private void editCommonWord(String content, int id) {
        EditCommonWordBody body = new EditCommonWordBody();
        body.setId(id);
        body.setContent(content);
        HttpHelper.getInstance().getService(Api.class)
                .editCommonWord(body)
                .compose(HttpUtil.defaultSchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody body, String code, String detailMsg) {
                        // Same ending as add: finishing returns to the list, which fetches again
                        // on resume.
                        ToastUtil.showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_word;
    }

}

/*
 * Provides an abstract activity base that wraps every subclass screen in one shared root layout
 * holding a status-bar strip, a title bar and a content frame. onCreate runs findView, then
 * initView, then initData, so both hooks can use the protected view fields. findView inflates the
 * shared root, sets the title and back button, and places the layout from getLayoutId inside the
 * content frame. A single progress dialog is created lazily by the showLoading overloads and
 * released by dismissLoading, which onDestroy also calls.
 */
package com.android.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.util.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected TextView tv_left, tv_center, tv_right;
    protected ImageView iv_left, iv_right;
    protected RelativeLayout rl_left, rl_right;
    protected RelativeLayout fl_actionbar;
    public Context mContext;
    protected ProgressDialog loadingDialog = null;
    protected View rootView;
    protected FrameLayout fl_content;
    protected ImageView iv_status_bar;
    protected View view_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run first, because initView and initData read the view fields it assigns.
        findView();
        initView();
        initData();
    }

    private void findView() {
        // The log tag is set to the concrete subclass name, and onResume sets it again so it
        // matches the screen that is resumed.
        LogUtil.setTag(this.getClass().getSimpleName());
        LogUtil.e("----->onCreate");
        mContext = this;
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        rootView = View.inflate(this, R.layout.root_view, null);
        setContentView(rootView);
        iv_status_bar = rootView.findViewById(R.id.iv_status_bar);
        view_status_bar = rootView.findViewById(R.id.view_status_bar);
        tv_left = rootView.findViewById(R.id.tv_left);
        tv_center = rootView.findViewById(R.id.tv_center);
        tv_right = rootView.findViewById(R.id.tv_right);
        iv_left = rootView.findViewById(R.id.iv_left);
        iv_right = rootView.findViewById(R.id.iv_right);
        rl_left = rootView.findViewById(R.id.rl_left);
        rl_right = rootView.findViewById(R.id.rl_right);
        fl_actionbar = rootView.findViewById(R.id.fl_actionbar);
        fl_content = rootView.findViewById(R.id.fl_content);

        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.view_status_bar))
                .transparentBar()
                .statusBarDarkFont(true)
                .init();

        // A null title from getActionBarTitle shows as empty text; the method is called twice,
        // once for the check and once for the value.
        tv_center.setText(getActionBarTitle() == null ? "" : getActionBarTitle());
        // The left area of the title bar acts as a back button that finishes this activity.
        rl_left.setOnClickListener(v -> finish());

        // The subclass layout is inflated with no parent, so it is added below with explicit
        // match-parent params to fill fl_content.
        View contentView = View.inflate(this, getLayoutId(), null);

        if (contentView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            fl_content.addView(contentView, layoutParams);
        }
    }

    /**
     * A reload after a network failure reruns only initData; the views built in findView are kept.
     */
    protected void onNetReload(View v) {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.setTag(this.getClass().getSimpleName());
    }

    /**
     * The cancelable flag only applies when this call creates the dialog; a dialog already made by
     * another overload keeps its earlier setting.
     */
    public void showLoading(boolean cancelable, String str) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(BaseActivity.this);
            loadingDialog.setCancelable(cancelable);
        }
        loadingDialog.show();
        loadingDialog.setMessage(str);
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * A null or empty message falls back to the built-in default loading text.
     */
    public void showLoading(String str) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(BaseActivity.this);
        }
        loadingDialog.show();
        if (TextUtils.isEmpty(str)) {
            loadingDialog.setMessage("正在加载");
        } else {
            loadingDialog.setMessage(str);
        }
    }

    /**
     * The text is updated only while the dialog is showing; otherwise the call does nothing.
     */
    public void setLoadingText(String str) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(str);
        }
    }

    /**
     * The field is cleared after dismissing so the next showLoading builds a new dialog; a dialog
     * that exists but is hidden is left as it is.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Dismissing here keeps a visible dialog from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    /**
     * Subclasses override this to set the centre title; the default null leaves it blank.
     */
    protected String getActionBarTitle() {
        return null;
    }

    protected abstract int getLayoutId();

    protected void initView(){}

    protected void initData(){}
}

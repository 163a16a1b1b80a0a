/*
 * Builds fragments on the same shared root layout as the activity base, but hides the title bar so
 * the fragment supplies only content. onCreateView does not use the given inflater or container;
 * it runs findView, then initView and initData, and returns the root it built.
 */
package com.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.util.LogUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {

    protected TextView tv_left, tv_center, tv_right;
    protected ImageView iv_left, iv_right;
    protected RelativeLayout rl_left, rl_right;
    protected RelativeLayout fl_actionbar;
    public Context mContext;
    protected View rootView;
    protected FrameLayout fl_content;
    protected ImageView iv_status_bar;
    protected View view_status_bar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        findView();
        initView();
        initData();
        LogUtil.e("----->onCreateView");
        return rootView;
    }

    private void findView() {
        LogUtil.setTag(this.getClass().getSimpleName());
        // mContext is the host activity, so the fragment must be attached when onCreateView runs
        // for the inflation below.
        mContext = getActivity();
        rootView = View.inflate(mContext, R.layout.root_view, null);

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

        tv_center.setText(getActionBarTitle() == null ? "" : getActionBarTitle());
        // The back area finishes the whole host activity rather than popping the fragment; the
        // cast relies on mContext coming from getActivity.
        rl_left.setOnClickListener(v -> ((Activity) mContext).finish());

        // The title bar is hidden, so the title and back wiring above only matter if a subclass
        // makes it visible again.
        fl_actionbar.setVisibility(View.GONE);

        // As in the activity base, the subclass layout has no parent and is given match-parent
        // params so it fills fl_content.
        View contentView = View.inflate(mContext, getLayoutId(), null);
        if (contentView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            fl_content.addView(contentView, layoutParams);
        }
    }

    protected String getActionBarTitle() {
        return null;
    }

    protected abstract int getLayoutId();

    /**
     * Unlike the activity base, initView is public and abstract, so every fragment must implement
     * it.
     */
    public abstract void initView();

    protected void initData(){}
}

/*
 * Binds the sleep-duration dialog layout, rooted at a LinearLayout, to thirteen typed child views:
 * two round buttons, three linear layouts, five text views and three WheelView instances. inflate
 * builds the tree from R.layout.dialog_sleep and hands it to bind; bind can also be called on an
 * existing tree. bind fetches each child by ID in declaration order and returns a fully populated
 * instance, or throws a NullPointerException naming the first ID it could not find. No field of a
 * returned instance is null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.dalsatec.patient.view.WheelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 睡眠时长选择
 *
 */
public final class DialogSleepBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed out by getRoot; bind fills it by casting its argument, so
     * that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 取消
     */
    @NonNull
    public final QMUIRoundButton btnCancel;
    /**
     * 确定
     */
    @NonNull
    public final QMUIRoundButton btnOk;
    /**
     * Bound from R.id.ll; like every other field it is required, so bind fails if the layout lacks
     * that ID.
     */
    @NonNull
    public final LinearLayout ll;
    /**
     * 今天
     */
    @NonNull
    public final LinearLayout llToday;
    /**
     * 昨天
     */
    @NonNull
    public final LinearLayout llYesterday;
    /**
     * 历史
     */
    @NonNull
    public final TextView tvHistory;
    /**
     * 姓名
     */
    @NonNull
    public final TextView tvName;
    /**
     * 时间今天
     */
    @NonNull
    public final TextView tvTimeToday;
    /**
     * 时间昨天
     */
    @NonNull
    public final TextView tvTimeYesterday;
    /**
     * 提示
     */
    @NonNull
    public final TextView tvTips;
    /**
     * 轮视图 1
     */
    @NonNull
    public final WheelView wheelView1;
    /**
     * 轮视图小时
     */
    @NonNull
    public final WheelView wheelViewHour;
    /**
     * 轮视图分钟
     */
    @NonNull
    public final WheelView wheelViewMinute;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have returned a view.
     */
    private DialogSleepBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnOk, @NonNull LinearLayout ll, @NonNull LinearLayout llToday, @NonNull LinearLayout llYesterday, @NonNull TextView tvHistory, @NonNull TextView tvName, @NonNull TextView tvTimeToday, @NonNull TextView tvTimeYesterday, @NonNull TextView tvTips, @NonNull WheelView wheelView1, @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ll = ll;
        this.llToday = llToday;
        this.llYesterday = llYesterday;
        this.tvHistory = tvHistory;
        this.tvName = tvName;
        this.tvTimeToday = tvTimeToday;
        this.tvTimeYesterday = tvTimeYesterday;
        this.tvTips = tvTips;
        this.wheelView1 = wheelView1;
        this.wheelViewHour = wheelViewHour;
        this.wheelViewMinute = wheelViewMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog sleep binding.
     *
     * @param inflater the inflater
     * @return the dialog sleep binding
     */
    @NonNull
    public static DialogSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attaching, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog sleep binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog sleep binding
     */
    @NonNull
    public static DialogSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is the layout root itself; a given parent
        // is used only to generate that root's layout params.
        View root = inflater.inflate(R.layout.dialog_sleep, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog sleep binding.
     *
     * @param rootView the root view
     * @return the dialog sleep binding
     */
    @NonNull
    public static DialogSleepBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and lands on the error
        // path with id left at the failing lookup.
        missingId:
        {
            // Order matters for the error message only: the first miss wins. Example: if every
            // view through wheelView1 is found but wheelViewHour is absent, id equals
            // R.id.wheelViewHour at the break, wheelViewMinute is never looked up, and the
            // exception names wheelViewHour.
            id = R.id.btn_cancel;
            // The result type is taken from the assignment, so a view that exists under this ID
            // but is not a round button throws ClassCastException here instead of taking the
            // missing-view path.
            QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            QMUIRoundButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_today;
            LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
            if (llToday == null) {
                break missingId;
            }

            id = R.id.ll_yesterday;
            LinearLayout llYesterday = ViewBindings.findChildViewById(rootView, id);
            if (llYesterday == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time_today;
            TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToday == null) {
                break missingId;
            }

            id = R.id.tv_time_yesterday;
            TextView tvTimeYesterday = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeYesterday == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Same typed lookup for the custom WheelView; a view of another type with this ID
            // fails the implicit cast rather than reporting a missing ID.
            id = R.id.wheelView1;
            WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelView1 == null) {
                break missingId;
            }

            id = R.id.wheelViewHour;
            WheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewHour == null) {
                break missingId;
            }

            id = R.id.wheelViewMinute;
            WheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMinute == null) {
                break missingId;
            }

            // Only reached once every lookup succeeded; casting rootView throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogSleepBinding((LinearLayout) rootView, btnCancel, btnOk, ll, llToday,
                    llYesterday, tvHistory, tvName, tvTimeToday, tvTimeYesterday, tvTips, wheelView1,
                    wheelViewHour, wheelViewMinute);
        }
        // Converts the failing numeric ID to its "package:type/entry" resource name for a readable
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog team chat modify name setting binding 团队聊天修改名称设置绑定
 */
public final class DialogTeamChatModifyNameSettingBinding implements ViewBinding {
    /**
     * Root of dialog_team_chat_modify_name_setting. bind casts it to LinearLayout, so changing the
     * outer element breaks bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 输入框
     */
    @NonNull
    public final EditText etSearch;
    /**
     * 布局
     */
    @NonNull
    public final RelativeLayout layout;
    /**
     * 取消
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * 计数
     */
    @NonNull
    public final TextView tvCount;
    /**
     * 计数尾部
     */
    @NonNull
    public final TextView tvCountTail;
    /**
     * 姓名
     */
    @NonNull
    public final TextView tvName;
    /**
     * OK
     */
    @NonNull
    public final TextView tvOk;

    /**
     * Private. bind passes seven views it has confirmed are non-null.
     */
    private DialogTeamChatModifyNameSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RelativeLayout layout, @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvCountTail, @NonNull TextView tvName, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.layout = layout;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvCountTail = tvCountTail;
        this.tvName = tvName;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog team chat modify name setting binding.
     *
     * @param inflater the inflater
     * @return the dialog team chat modify name setting binding
     */
    @NonNull
    public static DialogTeamChatModifyNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog team chat modify name setting binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog team chat modify name setting binding
     */
    @NonNull
    public static DialogTeamChatModifyNameSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. With true it would return the
        // parent, and bind would look up children under the wrong view.
        View root = inflater.inflate(R.layout.dialog_team_chat_modify_name_setting, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog team chat modify name setting binding.
     *
     * @param rootView the root view
     * @return the dialog team chat modify name setting binding
     */
    @NonNull
    public static DialogTeamChatModifyNameSettingBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the first id not found, in the
        // order below.
        int id;
        missingId:
        {
            id = R.id.et_search;
            // The assignment casts the found view, so et_search must be an EditText or a subclass
            // of it.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // Only views under this root are searched, so a view with the same id elsewhere on
            // screen is not picked up.
            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_tail;
            TextView tvCountTail = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new DialogTeamChatModifyNameSettingBinding((LinearLayout) rootView, etSearch,
                    layout, tvCancel, tvCount, tvCountTail, tvName, tvOk);
        }
        // Reached only through a break. It throws NullPointerException with the resource name
        // rather than returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

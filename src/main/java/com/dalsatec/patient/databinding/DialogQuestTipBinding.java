/*
 * Binds the quest-tip dialog layout, whose root is a FrameLayout, to typed references for its six
 * named child views. Callers get an instance from inflate, which builds the tree from
 * R.layout.dialog_quest_tip and passes it to bind, or they call bind on a tree they already hold.
 * bind looks up each child by ID and either builds the object or throws naming the first ID it
 * could not find, so no field of a returned instance is null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog quest tip binding 温馨提示弹窗
 */
public final class DialogQuestTipBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind fills it by casting the view it receives,
     * so that view must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 确定布局
     */
    @NonNull
    public final FrameLayout buttonLayout;
    /**
     * 确定
     */
    @NonNull
    public final ImageButton buttonOk;
    /**
     * 图像
     */
    @NonNull
    public final ImageView img;
    /**
     * 信息
     */
    @NonNull
    public final TextView tvInfo;
    /**
     * 跳过
     */
    @NonNull
    public final TextView tvSkip;
    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance, and bind reaches this call only after
     * every lookup succeeded.
     */
    private DialogQuestTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonLayout, @NonNull ImageButton buttonOk, @NonNull ImageView img, @NonNull TextView tvInfo, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.buttonOk = buttonOk;
        this.img = img;
        this.tvInfo = tvInfo;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog quest tip binding.
     *
     * @param inflater the inflater
     * @return the dialog quest tip binding
     */
    @NonNull
    public static DialogQuestTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is built detached and its root gets no
        // layout params from any parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog quest tip binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog quest tip binding
     */
    @NonNull
    public static DialogQuestTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies layout params for that root, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.dialog_quest_tip, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog quest tip binding.
     *
     * @param rootView the root view
     * @return the dialog quest tip binding
     */
    @NonNull
    public static DialogQuestTipBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the ID that was not found.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss; for example, if
            // button_ok is absent, id is R.id.button_ok at the break and img, tv_info, tv_skip and
            // tv_title are never searched.
            id = R.id.button_layout;
            FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.button_ok;
            ImageButton buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view; the cast throws
            // ClassCastException if rootView is not a FrameLayout.
            return new DialogQuestTipBinding((FrameLayout) rootView, buttonLayout, buttonOk, img,
                    tvInfo, tvSkip, tvTitle);
        }
        // getResourceName turns the numeric ID into its full "package:type/entry" name, so the
        // message names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

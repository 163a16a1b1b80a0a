/*
 * Binds the drug-taboo dialog layout, rooted at a RelativeLayout, to six typed child views: three
 * linear layouts and three text views. inflate creates the tree from R.layout.dialog_taboo and
 * passes it to bind; callers may also bind an existing tree directly. bind resolves each view by
 * ID in a fixed order and either returns an instance with all fields set or throws naming the
 * first absent ID.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog taboo binding 药物禁忌弹窗
 */
public final class DialogTabooBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts its argument to fill it, so the
     * layout root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 确定布局
     */
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * 应注意的事项
     */
    @NonNull
    public final LinearLayout layoutAttention;
    /**
     * taboo布局
     */
    @NonNull
    public final LinearLayout layoutTaboo;
    /**
     * 确定
     */
    @NonNull
    public final TextView ok;
    /**
     * 药物注意事项
     */
    @NonNull
    public final TextView tvDrugAttention;
    /**
     * 药禁
     */
    @NonNull
    public final TextView tvDrugTaboo;

    /**
     * Private, so bind, which calls it only after all six views are found, is the sole way to
     * create an instance.
     */
    private DialogTabooBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout layoutAttention, @NonNull LinearLayout layoutTaboo, @NonNull TextView ok, @NonNull TextView tvDrugAttention, @NonNull TextView tvDrugTaboo) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.layoutAttention = layoutAttention;
        this.layoutTaboo = layoutTaboo;
        this.ok = ok;
        this.tvDrugAttention = tvDrugAttention;
        this.tvDrugTaboo = tvDrugTaboo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog taboo binding.
     *
     * @param inflater the inflater
     * @return the dialog taboo binding
     */
    @NonNull
    public static DialogTabooBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and without attaching, leaving the root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog taboo binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog taboo binding
     */
    @NonNull
    public static DialogTabooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout root; parent, when given,
        // only shapes that root's layout params.
        View root = inflater.inflate(R.layout.dialog_taboo, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog taboo binding.
     *
     * @param rootView the root view
     * @return the dialog taboo binding
     */
    @NonNull
    public static DialogTabooBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path, with id still set to the ID
        // that was not found.
        missingId:
        {
            // First miss wins: if layout_taboo is absent, id is R.id.layout_taboo at the break and
            // ok, tv_drug_attention and tv_drug_taboo are never searched.
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.layout_attention;
            LinearLayout layoutAttention = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttention == null) {
                break missingId;
            }

            id = R.id.layout_taboo;
            LinearLayout layoutTaboo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaboo == null) {
                break missingId;
            }

            id = R.id.ok;
            // The view under R.id.ok must be a TextView; a view of another type with that ID
            // throws ClassCastException on assignment instead of reporting it as missing.
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.tv_drug_attention;
            TextView tvDrugAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugAttention == null) {
                break missingId;
            }

            id = R.id.tv_drug_taboo;
            TextView tvDrugTaboo = ViewBindings.findChildViewById(rootView, id);
            if (tvDrugTaboo == null) {
                break missingId;
            }

            // Runs only after all six views are found; casting rootView throws ClassCastException
            // if the root is not a RelativeLayout.
            return new DialogTabooBinding((RelativeLayout) rootView, buttonLayout, layoutAttention,
                    layoutTaboo, ok, tvDrugAttention, tvDrugTaboo);
        }
        // getResourceName maps the numeric ID to its "package:type/entry" name, so the exception
        // tells which required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

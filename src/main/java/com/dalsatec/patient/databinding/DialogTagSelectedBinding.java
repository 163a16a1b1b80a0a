package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog tag selected binding 已选标签
 */
public final class DialogTagSelectedBinding implements ViewBinding {
    /**
     * Root of dialog_tag_selected. bind casts it to LinearLayout, so the outer element type must
     * not change.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 取消
     */
    @NonNull
    public final TextView cancel;
    /**
     * 确定
     */
    @NonNull
    public final TextView ok;
    /**
     * 已选列表
     */
    @NonNull
    public final RecyclerView recyclerSelected;
    /**
     * 姓名
     */
    @NonNull
    public final TextView tvName;

    /**
     * Private. bind supplies every view only after its null check passes.
     */
    private DialogTagSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView ok, @NonNull RecyclerView recyclerSelected, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.recyclerSelected = recyclerSelected;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog tag selected binding.
     *
     * @param inflater the inflater
     * @return the dialog tag selected binding
     */
    @NonNull
    public static DialogTagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog tag selected binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog tag selected binding
     */
    @NonNull
    public static DialogTagSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the returned view is the layout root. The parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_tag_selected, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog tag selected binding.
     *
     * @param rootView the root view
     * @return the dialog tag selected binding
     */
    @NonNull
    public static DialogTagSelectedBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. A failure reports the first missing one among cancel, ok,
        // recycler_selected and tv_name, in that order.
        int id;
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recycler_selected;
            // Only looked up here. Nothing in this class sets an adapter or layout manager.
            RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSelected == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new DialogTagSelectedBinding((LinearLayout) rootView, cancel, ok, recyclerSelected,
                    tvName);
        }
        // Only reached via a break. The resource name makes the message readable, for example
        // ending in id/recycler_selected.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

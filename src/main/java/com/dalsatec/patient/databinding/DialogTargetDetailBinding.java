package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

/**
 * The type Dialog target detail binding 目标详情：弹窗展示
 */
public final class DialogTargetDetailBinding implements ViewBinding {
    /**
     * Root of dialog_target_detail. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 关闭
     */
    @NonNull
    public final ImageView imgClose;
    /**
     * 列表布局
     */
    @NonNull
    public final RecyclerView listLayout;
    /**
     * tv1
     */
    @NonNull
    public final TextView tv1;

    /**
     * Called only from bind, once all three children are found.
     */
    private DialogTargetDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose, @NonNull RecyclerView listLayout, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.listLayout = listLayout;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate dialog target detail binding.
     *
     * @param inflater the inflater
     * @return the dialog target detail binding
     */
    @NonNull
    public static DialogTargetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dialog target detail binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the dialog target detail binding
     */
    @NonNull
    public static DialogTargetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root instead of the parent. Attaching happens
        // below.
        View root = inflater.inflate(R.layout.dialog_target_detail, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind dialog target detail binding.
     *
     * @param rootView the root view
     * @return the dialog target detail binding
     */
    @NonNull
    public static DialogTargetDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception names the first view not found: img_close,
        // list_layout, then tv1.
        int id;
        missingId:
        {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.list_layout;
            // Only looked up. No adapter is set in this class.
            RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            return new DialogTargetDetailBinding((LinearLayout) rootView, imgClose, listLayout, tv1);
        }
        // Only after a break. It throws instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

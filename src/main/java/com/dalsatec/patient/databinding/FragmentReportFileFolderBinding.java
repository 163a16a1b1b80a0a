/*
 * Binds the fragment_report_file_folder layout: a SwipeRefreshLayout root containing an add
 * container and a RecyclerView. Its structure and checks match the file-all binding, but it
 * inflates a different layout resource. inflate delegates to bind, and bind returns only after
 * both children are found. bind also reuses the root as refreshLayout, so refreshing and the root
 * view are one object.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class FragmentReportFileFolderBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RelativeLayout fabAdd;

    public final RecyclerView recyclerView;

    /**
     * Identical to rootView; kept as a separate public field so callers need not call getRoot for
     * refresh handling.
     */
    public final SwipeRefreshLayout refreshLayout;

    private FragmentReportFileFolderBinding(SwipeRefreshLayout rootView, RelativeLayout fab_add, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.fabAdd = fab_add;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentReportFileFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportFileFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflated root, not the parent, is passed on, which is why attachToRoot stays false
        // here.
        View root = inflater.inflate(R.layout.fragment_report_file_folder, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentReportFileFolderBinding bind(View rootView) {
        // Lookups run fab_add first, then recyclerView. The id variable is updated before each one
        // so it names the view that failed.
        int id = R.id.fab_add;
        RelativeLayout fab_add = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (fab_add != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root needs no search; a layout whose root is not a SwipeRefreshLayout would
                // throw ClassCastException here.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView;
                return new FragmentReportFileFolderBinding((SwipeRefreshLayout)rootView, fab_add, recyclerView, refreshLayout);
            }
        }
        // Shared failure path for both nested checks; getResourceName gives a readable ID in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

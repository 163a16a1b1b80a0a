/*
 * Binds the fragment_report_file_all layout, whose SwipeRefreshLayout root holds an add button
 * container and a RecyclerView. inflate always hands the fresh root to bind. bind checks the
 * children in a fixed order, fab_add then recyclerView, and throws on the first one missing, so a
 * returned binding never holds a null field. The root doubles as refreshLayout.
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

public final class FragmentReportFileAllBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    /**
     * A RelativeLayout rather than a button, so click handling goes on the container as a whole.
     */
    public final RelativeLayout fabAdd;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private FragmentReportFileAllBinding(SwipeRefreshLayout rootView, RelativeLayout fab_add, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.fabAdd = fab_add;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentReportFileAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportFileAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the optional addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.fragment_report_file_all, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentReportFileAllBinding bind(View rootView) {
        // id always holds the ID of the last lookup, so the shared throw at the end reports the
        // first view that was missing. For example, if fab_add is found but recyclerView is not,
        // id equals R.id.recyclerView when the exception is built.
        int id = R.id.fab_add;
        RelativeLayout fab_add = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (fab_add != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root is cast twice to the same type; both references point to one
                // SwipeRefreshLayout.
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView;
                return new FragmentReportFileAllBinding((SwipeRefreshLayout)rootView, fab_add, recyclerView, refreshLayout);
            }
        }
        // Reached only when one of the nested null checks fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

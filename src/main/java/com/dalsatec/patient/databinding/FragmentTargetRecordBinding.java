/*
 * Binds the fragment_target_record layout, a ConstraintLayout root holding an add container, a
 * custom calendar view, a RecyclerView and a SwipeRefreshLayout. Unlike the other refresh
 * bindings, the refresh layout here is a child found by ID, not the root. inflate always passes
 * the new root to bind. bind checks all four children in order and returns a binding only when
 * none is missing.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;
import com.dalsatec.patient.view.calender.MyCalenderView;

public final class FragmentTargetRecordBinding implements ViewBinding {
    /**
     * The root differs from refreshLayout, so refreshing does not cover the whole screen, only the
     * part the layout places inside it.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout fabAdd;

    /**
     * A custom calendar widget from the app's own view package; the binding only exposes it and
     * sets nothing on it.
     */
    public final MyCalenderView myCalenderLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private FragmentTargetRecordBinding(ConstraintLayout rootView, RelativeLayout fab_add,
                                        MyCalenderView myCalenderLayout, RecyclerView recyclerView,
                                        SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.fabAdd = fab_add;
        this.myCalenderLayout = myCalenderLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTargetRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTargetRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Not attached during inflation, so the layout root is returned for bind; attaching, if
        // requested, follows.
        View root = inflater.inflate(R.layout.fragment_target_record, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentTargetRecordBinding bind(View rootView) {
        // The four lookups run fab_add, myCalenderLayout, recyclerView, refreshLayout. Each sets
        // id first, so the exception names the first one that failed. If the calendar view is
        // missing, for instance, the later two are never searched and id is R.id.myCalenderLayout.
        int id = R.id.fab_add;
        RelativeLayout fab_add = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (fab_add != null) {
            id = R.id.myCalenderLayout;
            MyCalenderView myCalenderLayout = (MyCalenderView)ViewBindings.findChildViewById(rootView, id);
            if (myCalenderLayout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.refreshLayout;
                    // Looked up like any child, and null-checked, because this root is a
                    // ConstraintLayout, not the refresh layout.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null)
                        return new FragmentTargetRecordBinding((ConstraintLayout)rootView, fab_add, myCalenderLayout, recyclerView, refreshLayout);
                }
            }
        }
        // Single failure exit for all four nested checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_topic_item layout, whose SwipeRefreshLayout root wraps a
 * SwipeMenuRecyclerView from the app's widget package. The inflate overloads pass the freshly
 * inflated root to bind. bind checks the single list child and treats the root as the refresh
 * layout, so rootView and refreshLayout are the same object. A missing list view stops
 * construction with an exception naming its ID.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.doctor.widget.SwipeMenuRecyclerView;
import com.dalsatec.patient.R;

public final class FragmentTopicItemBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    /**
     * Typed as the custom SwipeMenuRecyclerView, so the ID must point to that class in the layout
     * or the cast in bind fails.
     */
    public final SwipeMenuRecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private FragmentTopicItemBinding(SwipeRefreshLayout rootView,
                                     SwipeMenuRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTopicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopicItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The returned root, not the parent, is what bind needs, hence attachToRoot false.
        View root = inflater.inflate(R.layout.fragment_topic_item, parent, false);
        // A null parent combined with attachToParent true throws at addView.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentTopicItemBinding bind(View rootView) {
        // Only one child lookup exists; the refresh layout comes from the root itself.
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // Converts the ID to its resource name so the message identifies the missing view.
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root instead of searching works because the layout's root is the refresh
        // container; otherwise this throws ClassCastException.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView;
        return new FragmentTopicItemBinding((SwipeRefreshLayout)rootView, recyclerView, refreshLayout);
    }
}

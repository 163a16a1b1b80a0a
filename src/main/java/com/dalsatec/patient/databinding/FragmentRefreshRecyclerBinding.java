/*
 * Wraps the views of the fragment_refresh_recycler layout so callers reach them as typed fields
 * instead of looking them up by ID. Both inflate overloads end in bind, which finds the
 * RecyclerView child and treats the root itself as the SwipeRefreshLayout. As a result, rootView
 * and refreshLayout hold the same object. A binding is built only after the required child is
 * found; otherwise bind throws before construction.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.patient.R;

public final class FragmentRefreshRecyclerBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * Same instance as rootView, exposed under the refresh-specific type so callers can set
     * refresh listeners directly.
     */
    public final SwipeRefreshLayout refreshLayout;

    private FragmentRefreshRecyclerBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRefreshRecyclerBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentRefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is the view bind must receive. Attaching is then done by hand, so a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_refresh_recycler, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentRefreshRecyclerBinding bind(View rootView) {
        // Searches the descendants of rootView; a null result means the inflated layout has no
        // view with this ID.
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // Turns the numeric ID into its resource name so the exception says which view is
            // missing.
            String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No lookup is needed because the root is the refresh layout. If the root is another type,
        // the cast throws ClassCastException instead of the NullPointerException above.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)rootView;
        return new FragmentRefreshRecyclerBinding((SwipeRefreshLayout)rootView, recyclerView, refreshLayout);
    }
}

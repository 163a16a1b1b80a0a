/*
 * Binds the fragment_topic layout, a FrameLayout root holding a TabLayout and a ViewPager2, which
 * callers typically pair into a tabbed pager. Both inflate overloads produce the root and delegate
 * to bind. bind finds the tab strip, then the pager, and throws naming the first one missing. A
 * returned binding therefore has both fields non-null.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;

public final class FragmentTopicBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TabLayout tabLayout;

    /**
     * Looked up under the view_pager2 ID but exposed as viewPager2.
     */
    public final ViewPager2 viewPager2;

    private FragmentTopicBinding(FrameLayout rootView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot false so the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_topic, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentTopicBinding bind(View rootView) {
        // id is updated before each lookup, so if tabLayout exists but the pager does not, the
        // exception reports R.id.view_pager2.
        int id = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 != null)
                return new FragmentTopicBinding((FrameLayout)rootView, tabLayout, viewPager2);
        }
        // Shared exit for both missing-view cases.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

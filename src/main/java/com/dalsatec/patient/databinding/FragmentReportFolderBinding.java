/*
 * Binds the fragment_report_folder layout, a RelativeLayout root holding a tab container, a
 * TabLayout and a ViewPager2. The tab strip and the pager are usually linked by the caller after
 * binding. Both inflate overloads produce the root and pass it to bind. bind resolves the three
 * children in a fixed order and stops at the first missing one. Unlike the refresh-based bindings,
 * the root here is only the root and is not exposed as a child field.
 */
package com.dalsatec.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.patient.R;

public final class FragmentReportFolderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Container around the tab strip; holding it separately lets callers show or hide the whole
     * tab area.
     */
    public final RelativeLayout layoutTab;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager2;

    private FragmentReportFolderBinding(RelativeLayout rootView,
                                        RelativeLayout layout_tab, TabLayout tabLayout,
                                        ViewPager2 view_pager2) {
        this.rootView = rootView;
        this.layoutTab = layout_tab;
        this.tabLayout = tabLayout;
        this.viewPager2 = view_pager2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentReportFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root needed by bind.
        View root = inflater.inflate(R.layout.fragment_report_folder, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentReportFolderBinding bind(View rootView) {
        // Order of checks: layout_tab, tabLayout, view_pager2. id is reassigned before each lookup
        // so that the final throw names the first absent view. For example, a layout lacking only
        // the pager ends with id equal to R.id.view_pager2.
        int id = R.id.layout_tab;
        RelativeLayout layout_tab = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (layout_tab != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.view_pager2;
                ViewPager2 view_pager2 = (ViewPager2)ViewBindings.findChildViewById(rootView, id);
                // The root cast happens only after all three children are found, so a wrong root
                // type surfaces only for an otherwise complete layout.
                if (view_pager2 != null)
                    return new FragmentReportFolderBinding((RelativeLayout)rootView, layout_tab, tabLayout, view_pager2);
            }
        }
        // Reached whenever any of the three lookups returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

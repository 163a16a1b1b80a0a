/*
 * Feeds a ViewPager2 with one DiagnoseViewPagerFragment per tab string, handing that string to the
 * fragment under the "object" argument key.
 */
package com.dalsatec.patient.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalsatec.patient.ui.plan.DiagnoseViewPagerFragment;

import java.util.List;

public class DiagnoseViewPagerAdapter extends FragmentStateAdapter {

    private List<String> tabList;

    public DiagnoseViewPagerAdapter(@NonNull Fragment fragment, List<String> tabList) {
        super(fragment);
        this.tabList = tabList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new DiagnoseViewPagerFragment();
        //将对象保存
        Bundle bundle = new Bundle();
        // Passing the tab through the arguments bundle keeps it attached to the fragment when the
        // system recreates that fragment.
        bundle.putString("object",tabList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null tab list yields zero pages instead of throwing.
        return tabList == null ? 0 : tabList.size();
    }

}

package com.dalsatec.patient.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.patient.ui.circle.CircleViewPagerFragment

/**
 * 圈子界面的viewpager适配器
 * @param tabList 页面
 *
 */
class CircleViewPagerAdapter(private val fragment: Fragment,private val tabList:List<String>) : FragmentStateAdapter(fragment) {
    /**
     * Holds created fragments by tab position so refreshFragment can reach them.
     */
    private val pageFragments: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int {
        return tabList.size
    }

    fun refreshFragment(index: Int) {
        try {
            // After a restore the pager shows the pages the system rebuilt (tagged "f" + item
            // id), which createFragment never saw. A tab with no page yet is skipped.
            val page = fragment.childFragmentManager.findFragmentByTag("f" + getItemId(index))
                ?: pageFragments.getOrNull(index)
            if (page is CircleViewPagerFragment) {
                page.refreshList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = CircleViewPagerFragment()
        val args = Bundle()

        // The tab position is passed to the fragment under the key "object".
        args.putInt("object", position)
        fragment.arguments = args

        // A recreated page replaces the stored entry at its position, so a refresh reaches the
        // current fragment.
        try {
            if (position >= pageFragments.size) {
                while (pageFragments.size < position) pageFragments.add(Fragment())
                pageFragments.add(fragment)
            }else{
                pageFragments[position] = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }
}

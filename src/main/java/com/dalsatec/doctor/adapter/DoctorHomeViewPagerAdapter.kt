package com.dalsatec.doctor.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.doctor.ui.fragment.DoctorHomeViewPagerFragment

/**
 * Each page's fragment is also kept in pageFragments, so refreshFragment and scrollToTop can reach
 * pages already created.
 */
class DoctorHomeViewPagerAdapter(private val fragment: Fragment, private val tabList: List<String>) :
    FragmentStateAdapter(fragment) {

    private val pageFragments: MutableList<Fragment> = ArrayList()

    /** The pages made here and those the system rebuilt after a restore, which createFragment never saw. */
    private fun pages() = (pageFragments + fragment.childFragmentManager.fragments.filterIsInstance<DoctorHomeViewPagerFragment>()).distinct()

    override fun getItemCount(): Int {
        return tabList.size
    }

    /**
     * Any exception, including a failed cast, is printed and ends the loop, so later pages are
     * skipped.
     */
    fun refreshFragment() {
        try {
            if (pages().isEmpty()) return
            for (fragment in pages()) {
                (fragment as DoctorHomeViewPagerFragment).refreshList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun scrollToTop() {
        for (fragment in pages()) {
            (fragment as DoctorHomeViewPagerFragment).scrollToTop()
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val fragment: Fragment = DoctorHomeViewPagerFragment()
        val args = Bundle()
        // The page position is passed as tabId, so 0 means the first tab.
        args.putInt("tabId", position)
        fragment.arguments = args
        try {
            val index = pageFragments.indexOfFirst { it.arguments?.getInt("tabId") == position }
            if (index < 0) {
                pageFragments.add(fragment)
            } else {
                pageFragments[index] = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fragment
    }

}

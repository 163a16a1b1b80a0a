package com.dalsatec.patient.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.patient.ui.home.HomeViewPagerFragment

/**
 * One page per tab title. Every page is a HomeViewPagerFragment that gets its tab position as an
 * argument.
 */
class HomeViewPagerAdapter(private val fragment: Fragment, private val tabList: List<String>) :
    FragmentStateAdapter(fragment) {
    private val pageFragments = mutableListOf<Fragment>()

    /** The pages made here and those the system rebuilt after a restore, which createFragment never saw. */
    private fun pages() = (pageFragments + fragment.childFragmentManager.fragments.filterIsInstance<HomeViewPagerFragment>()).distinct()

    override fun getItemCount(): Int {
        return tabList.size
    }

    override fun createFragment(position: Int): Fragment {
        // 根据不同的位置返回不同的Fragment
        val fragment = HomeViewPagerFragment()
        val bundle = Bundle()
        bundle.putInt("tabId", position)
        fragment.arguments = bundle
        try {
            // A page is stored at its own index, replacing any earlier instance there. Earlier
            // slots not created yet hold this instance until their own page is created.
            // Only the latest instances are refreshed.
            if (position >= pageFragments.size) {
                while (pageFragments.size < position) {
                    pageFragments.add(fragment)
                }
                pageFragments.add(fragment)
            } else {
                pageFragments[position] = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragment
    }

    fun refreshFragment(index: Int) {
        try {
            if (pages().isEmpty()) {
                return
            } else {
                // The cast holds because createFragment only ever stores HomeViewPagerFragment.
                for (item in pages()) {
                    (item as HomeViewPagerFragment).refreshList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToTop() {
        for (item in pages()) {
            (item as HomeViewPagerFragment).scrollToTop()
        }
    }
}

/*
 * Sizes the pager from tabList but picks each page by position alone. Positions 1 to 3 create
 * TopicItemFragment with "Recommend", "New" and "Hot". Position 0 and any position past 3 pass an
 * empty string, so tab labels must follow that order.
 */
package com.dalsatec.patient.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.patient.ui.circle.TopicItemFragment

class TopicViewPagerAdapter(
    fragment: Fragment,
    val tabList: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TopicItemFragment.newInstance("")
            1 -> TopicItemFragment.newInstance("Recommend")
            2 -> TopicItemFragment.newInstance("New")
            3 -> TopicItemFragment.newInstance("Hot")
            else -> TopicItemFragment.newInstance("")
        }
    }
}

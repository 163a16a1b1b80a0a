package com.dalsatec.patient.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.patient.ui.circle.CircleFragment
import com.dalsatec.patient.ui.circle.TopicFragment

class PatientCircleViewPagerAdapter(
    fragment: Fragment,
    private val tabList: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = tabList.size

    /**
     * Both fragments are created once with the adapter and returned by index: 0 is CircleFragment
     * and 1 is TopicFragment.
     */
    private val mapFragment = mutableListOf<Fragment>().apply {
        add(CircleFragment())
        add(TopicFragment())
    }

    override fun createFragment(position: Int): Fragment {
        return mapFragment[position]
    }
}

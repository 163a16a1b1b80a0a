package com.dalsatec.patient.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsatec.patient.ui.circle.CircleFragment
import com.dalsatec.patient.ui.circle.TopicFragment

class DoctorCircleViewPagerAdapter(fragment: FragmentActivity, private val tabList: List<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabList.size

    /**
     * A new fragment is created for each request by index: 0 is CircleFragment
     * and any other index is TopicFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) CircleFragment() else TopicFragment()
    }
}

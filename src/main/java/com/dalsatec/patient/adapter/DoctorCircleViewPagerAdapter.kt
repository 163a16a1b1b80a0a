package com.dalsatec.patient.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsatec.patient.ui.circle.CircleFragment
import com.dalsatec.patient.ui.circle.TopicFragment

class DoctorCircleViewPagerAdapter(fragment: FragmentActivity, private val tabList: List<String>) : FragmentStateAdapter(fragment) {
    /**
     * Both fragments are created once with the adapter. Pages are served by index from this list,
     * so tabList must have no more than two entries.
     */
    private val mapFragment: MutableList<Fragment> = mutableListOf(CircleFragment(),
        TopicFragment()
    )
    override fun getItemCount() = tabList.size

    override fun createFragment(position: Int): Fragment {
        return mapFragment[position]
    }
}

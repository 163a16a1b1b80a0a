/*
 * Supplies one page per tab column. A column without child columns gets a
 * HealthyLifeChildViewPagerFragment whose columnId is passed as a string under "object". A column
 * with children gets a HealthyLifeViewPagerFragment that receives those children under ARG_OBJECT.
 */
package com.dalsatec.patient.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.ui.health.HealthyLifeChildViewPagerFragment
import com.dalsatec.patient.ui.health.HealthyLifeViewPagerFragment

class HealthyLifeViewPagerAdapter(fragment: Fragment, private val tabList: List<BaseColumn>) : FragmentStateAdapter(fragment) {
    /**
     * Within this class it is written only by createFragment. A position at or past the end
     * appends, and any other position replaces that slot. If position 2 is created first into an
     * empty list, it lands at index 0, so indexes can differ from positions.
     */
    private val pageFragments: MutableList<Fragment> = mutableListOf()
    override fun getItemCount() = tabList.size

    override fun createFragment(position: Int): Fragment {
        if (tabList[position].childColumns.isNullOrEmpty()) {
            val child = HealthyLifeChildViewPagerFragment()
            val args = Bundle()
            args.putString("object", "${tabList[position].columnId}")
            child.arguments = args
            try {
                if (position >= pageFragments.size) {
                    pageFragments.add(child)
                } else {
                    pageFragments[position] = child
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return child
        } else {
            val child = HealthyLifeViewPagerFragment()
            val args = Bundle()
            // ArrayList is Serializable, so the copy can go into the Bundle whatever List
            // implementation childColumns holds.
            args.putSerializable(HealthyLifeViewPagerFragment.ARG_OBJECT, ArrayList(tabList[position].childColumns!!))
            child.arguments = args
            try {
                if (position >= pageFragments.size) {
                    pageFragments.add(child)
                } else {
                    pageFragments[position] = child
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return child
        }
    }
}

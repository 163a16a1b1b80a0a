/*
 * Builds one ViewPager2 page per BaseColumn in tabList, choosing the page type by the column's
 * children. A column whose childColumns is null or empty becomes a
 * MedicalCenterChildViewPagerFragment given its columnId under "object"; one with children becomes
 * a MedicalCenterViewPagerFragment receiving those children, so nested columns open as a further
 * level of pages.
 */
package com.dalsatec.doctor.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.doctor.ui.fragment.MedicalCenterChildViewPagerFragment
import com.dalsatec.doctor.ui.fragment.MedicalCenterViewPagerFragment
import com.dalsatec.patient.bean.BaseColumn

class MedicalCenterViewPagerAdapter(fragment: Fragment, private val tabList: List<BaseColumn>) :
    FragmentStateAdapter(fragment) {

    private val pageFragments: MutableList<Fragment> = ArrayList()


    override fun createFragment(position: Int): Fragment {
        val childColumns = tabList[position].childColumns
        if (childColumns.isNullOrEmpty()) {
            val fragment = MedicalCenterChildViewPagerFragment()
            val args = Bundle()
            args.putInt("object", tabList[position].columnId)
            fragment.arguments = args
            try {
                // A position at or past the list's end is appended, otherwise its slot is
                // overwritten, e.g. recreating page 1 after pages 0 and 1 replaces index 1.
                if (position >= pageFragments.size) {
                    pageFragments.add(fragment)
                } else {
                    pageFragments[position] = fragment
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fragment
        } else {
            val fragment = MedicalCenterViewPagerFragment()
            val args = Bundle()
            // Copied into an ArrayList because that type is Serializable, as putSerializable
            // requires.
            args.putSerializable(MedicalCenterViewPagerFragment.ARG_OBJECT, ArrayList(childColumns))
            fragment.arguments = args
            try {
                if (position >= pageFragments.size) {
                    pageFragments.add(fragment)
                } else {
                    pageFragments[position] = fragment
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return fragment
        }

    }

    override fun getItemCount(): Int {
        return tabList.size
    }


}

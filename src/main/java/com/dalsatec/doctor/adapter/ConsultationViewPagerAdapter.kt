/*
 * Supplies two fixed pages to a ViewPager2: the patient consultation room at position 0 and the
 * doctor consultation room at position 1.
 */
package com.dalsatec.doctor.adapter

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsatec.doctor.ui.fragment.ConsultationRoomDoctorFragment
import com.dalsatec.doctor.ui.fragment.ConsultationRoomPatientFragment
import com.dalsatec.patient.base.BaseBindingFragment

class ConsultationViewPagerAdapter (fragment: Fragment): FragmentStateAdapter(fragment) {
    /**
     * Both fragments are created once with the adapter, and createFragment returns these same
     * instances each time it is called.
     */
    private val fragmentList: ArrayList<BaseBindingFragment<out ViewBinding>> =
        arrayListOf(
           ConsultationRoomPatientFragment(),
           ConsultationRoomDoctorFragment()
        )



    override fun getItemCount(): Int {
        return fragmentList.size
    }
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

}

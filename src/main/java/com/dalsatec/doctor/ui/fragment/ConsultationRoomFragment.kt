/*
 * Shows two child pages under a tab strip, with TabLayoutMediator titling each tab from tabList by
 * its position.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.doctor.adapter.ConsultationViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentChildViewPagerBinding

/**
 * 诊室 tab: page 0 患者 (ConsultationRoomPatientFragment), page 1 医生 (ConsultationRoomDoctorFragment).
 */
class ConsultationRoomFragment : BaseBindingFragment<FragmentChildViewPagerBinding>() {

    private val tabList = listOf("患者", "医生")

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChildViewPagerBinding {
        return FragmentChildViewPagerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.viewPager2.adapter = ConsultationViewPagerAdapter(this)
        // tabList holds only two titles, so the adapter must report no more than two pages or this
        // lookup throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position -> tab.text = tabList[position] }.attach()
    }
}

/*
 * Hosts the circle screen, a two-page ViewPager2 tied to a TabLayout whose tabs use custom views,
 * with a search card and a publish button that open routes through MyFlutterBoostRouter. initView
 * attaches the mediator first, because the mediator creates the tabs. It then installs the custom
 * views and marks tab 0 as selected by hand. The selection listener keeps each tab's custom style
 * in step and swaps the header background and search icon to match the selected page.
 */
package com.dalsatec.patient.ui.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.PatientCircleViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentPatientCircleBinding
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.util.widgets.CustomBlack2TabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class PatientCircleFragment : BaseBindingFragment<FragmentPatientCircleBinding>() {

    private lateinit var circleViewPagerAdapter: PatientCircleViewPagerAdapter
    private lateinit var customTabItem: ICustomTabItem
    private val tabLists = mutableListOf("圈子", "话题热搜")

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPatientCircleBinding {
        return FragmentPatientCircleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.cardSearch.setOnClickListener {
            MyFlutterBoostRouter.openScheme("patient://p/searchIndexPage")
        }
        customTabItem = CustomBlack2TabItemHelper(requireContext())
        circleViewPagerAdapter = PatientCircleViewPagerAdapter(this, tabLists)
        binding.viewPager2.adapter = circleViewPagerAdapter
        // 设置viewpager2的滑动不支持
        binding.viewPager2.isUserInputEnabled = false
        binding.tabLayout.let {
            TabLayoutMediator(it, binding.viewPager2) { tab, position ->
                run {
                    tab.text = tabLists[position] //设置tab的名称
                }
            }.attach()
            // Runs after attach() because the mediator creates the tabs, and before that getTabAt
            // would return null.
            tabLists.forEachIndexed { index, s ->
                it.getTabAt(index)?.customView = this.customTabItem.createTabView(s)
            }
            //设置默认选择项
            it.getTabAt(0)?.let { it1 ->
                customTabItem.changeTabStatus(it1, true)
            }
        }
        // Added after the default tab is styled, so the initial selection of tab 0 does not pass
        // through this listener.
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                customTabItem.changeTabStatus(tab!!,true)
                // Positions other than 0 and 1 leave the header unchanged, and with two entries in
                // tabLists only these two occur.
                when(tab.position){
                    0 ->{
                        binding.headBg.setImageResource(R.mipmap.bg_circle_main_head)
                        binding.imgSearch.setImageResource(R.mipmap.ic_search_22_line_black)
                    }
                    1 ->{
                        binding.headBg.setImageResource(R.mipmap.bg_topic_main_head)
                        binding.imgSearch.setImageResource(R.mipmap.ic_white_search)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clears the selected style from the tab being left, so only one tab looks active.
                customTabItem.changeTabStatus(tab!!,false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.fabAdd.setOnClickListener {
            val route = "${UserTypeUtil.getLoginType()}://p/patientCirclePublishPage"
            MyFlutterBoostRouter.openScheme(route, null)
        }

    }
}

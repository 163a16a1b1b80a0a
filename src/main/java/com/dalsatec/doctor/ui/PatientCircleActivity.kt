/*
 * Patient-community screen with two tabs over a ViewPager2. initView attaches the pager to the
 * TabLayout and then gives each tab a custom view. A tab listener keeps those views' selected look
 * in step and swaps the header background and back icon. A floating button opens a publish page
 * through the Flutter router, using a scheme built from the login type.
 */
package com.dalsatec.doctor.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.DoctorCircleViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingActivity
import com.dalsatec.patient.databinding.ActivityPatientCircleBinding
import com.dalsatec.patient.util.StatusBarUtil
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.util.widgets.CustomBlack2TabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class PatientCircleActivity : BaseBindingActivity<ActivityPatientCircleBinding>() {
    //viewpager适配器
    private lateinit var circleViewPagerAdapter: DoctorCircleViewPagerAdapter
    /**
     * Tab titles. This list is also passed to the adapter, and its order fixes the positions, so
     * index 0 and 1 must match the branches in onTabSelected.
     */
    private val tabLists = mutableListOf("患者社区", "话题热搜")
    private lateinit var customTabItem: ICustomTabItem

    override fun initView() {
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)

        binding.ivBack.setOnClickListener { finish() }

        customTabItem = CustomBlack2TabItemHelper(this)

        circleViewPagerAdapter = DoctorCircleViewPagerAdapter(this, tabLists)
        binding.viewPager2.adapter = circleViewPagerAdapter
        // Swiping is off, so pages change only when a tab is tapped.
        binding.viewPager2.isUserInputEnabled = false

        // 将TabLayout和ViewPage2结合使用
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabLists[position]
        }.attach()

        //设置tab的自定义view
        for ((i, v) in tabLists.withIndex()) {
            // Runs after attach(), which creates the tabs from the adapter; the safe call skips
            // any index that has no tab.
            val tabAt = binding.tabLayout.getTabAt(i)
            tabAt?.customView = customTabItem.createTabView(v)
        }

        //手动设置第一个选中状态
        binding.tabLayout.getTabAt(0)?.let { customTabItem.changeTabStatus(it, true) }

        //标签选择监听，变换标签形态
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // This listener is added after tab 0 is already selected, so it does not fire for that
            // first selection; that tab's custom view was styled by hand just before.
            override fun onTabSelected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, true)
                // Position 0 shows the circle header with a black back icon, and position 1 shows
                // the topic header with a white one; any other position leaves both images
                // unchanged.
                when (tab.position) {
                    0 -> {
                        binding.headBg.setImageResource(R.mipmap.bg_circle_main_head)
                        binding.ivBack.setImageResource(R.mipmap.ic_back_black)
                    }
                    1 -> {
                        binding.headBg.setImageResource(R.mipmap.bg_topic_main_head)
                        binding.ivBack.setImageResource(R.mipmap.ic_back_white)
                    }
                }
            }

            // Restores the unselected look on the tab that loses selection, pairing with the true
            // call in onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


        binding.fabAdd.setOnClickListener {
            // The scheme is the current login type, so the same page path opens under whichever
            // user type is logged in; no extra arguments are passed.
            val path = "${UserTypeUtil.loginType}://p/patientCirclePublishPage"
            MyFlutterBoostRouter.openScheme(path, null)
        }

    }

    override fun getViewBinding(): ActivityPatientCircleBinding =
        ActivityPatientCircleBinding.inflate(layoutInflater)
}

/*
 * Builds a screen with a three-tab TabLayout bound to a ViewPager2, plus a health-records button.
 * initView fills the title list and hands it to the pager adapter. It then links tabs and pages
 * through TabLayoutMediator and replaces each tab's view with a custom view whose selected look
 * the tab listener toggles. The button opens one of two Flutter routes, depending on whether the
 * account is authenticated.
 */
package com.dalsatec.patient.ui.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.adapter.DiagnoseViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentDiagnoseRecordBinding
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.util.widgets.CustomSecondaryTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

/**
 * 废弃⚠️
 * 诊疗记录页面
 */
@Deprecated(message = "废弃⚠️")
class DiagnoseRecordFragment : BaseBindingFragment<FragmentDiagnoseRecordBinding>() {


    /**
     * Tab titles in page order. The mediator reads them by position, so pager position i gets
     * title i.
     */
    private val tabLists = mutableListOf<String>()

    private lateinit var customTabItem: ICustomTabItem

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDiagnoseRecordBinding {
        return FragmentDiagnoseRecordBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        customTabItem = requireContext().let { CustomSecondaryTabItemHelper(it) }
        tabLists.add("挂号预约")
        tabLists.add("在线咨询")
        tabLists.add("我的报到")
        // The titles are added before the adapter and mediator are built, because both read this
        // list.
        val adapter = DiagnoseViewPagerAdapter(this,tabLists)

        binding.tabLayout.setTabIndicatorFullWidth(false)
        binding.viewPager2.adapter = adapter

        // attach() creates the tabs from the adapter's item count, so getTabAt in the loop below
        // would return null before this call.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab, position -> tab.text = tabLists[position] }.attach()

        // Custom views are set only after attach, because attach has just rebuilt the tabs. The
        // mediator's text stays on each Tab, while the custom view displays the title.
        tabLists.forEachIndexed { index, title ->
            val tab = binding.tabLayout.getTabAt(index)
            tab?.customView = customTabItem.createTabView(title)
        }

        // The first tab is already selected before the listener is added, so onTabSelected never
        // fires for it and it is styled here by hand.
        binding.tabLayout.getTabAt(0)?.let { customTabItem.changeTabStatus(it, true) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, false)
            }

            // Reselecting a tab leaves its styling unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The authentication check decides between the edit route and the create route. Nothing
        // opens if getFlutterRouter returns null.
        binding.healthRecords.setOnClickListener {
            // 检查是否认证
            if (AccountManager.getInstance().isAuthentication()) {
                // 进入档案编辑页面
                MyFlutterBoostRouter.getFlutterRouter("/fileEditInfoPage")?.let { MyFlutterBoostRouter.openOptions(it) }
            } else {
                // 进入档案创建页面
                MyFlutterBoostRouter.getFlutterRouter("/fillFileInfoPage")?.let { MyFlutterBoostRouter.openOptions(it, null) }
            }
        }
    }
}

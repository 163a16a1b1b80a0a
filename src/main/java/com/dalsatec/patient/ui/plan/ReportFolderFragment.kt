/*
 * Builds the report screen's two tabs, 全部 and 文件夹, each backed by a child fragment in a
 * ViewPager2. Titles in tabList and pages in fragments must stay in the same order, because
 * TabLayoutMediator labels tab n from tabList[n] while the adapter shows fragments[n]. After
 * attaching, each tab gets a custom view, and a tab-selection listener switches that view's
 * selected look.
 */
package com.dalsatec.patient.ui.plan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.patient.adapter.FragmentAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentReportFolderBinding
import com.dalsatec.patient.viewModel.ReportFolderViewModel
import com.dalsatec.util.widgets.CustomGreenTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class ReportFolderFragment : BaseBindingFragment<FragmentReportFolderBinding>() {

    private val tabList: MutableList<String> = mutableListOf()
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var fragmentAdapter: FragmentAdapter
    private lateinit var viewModel: ReportFolderViewModel
    private lateinit var iCustomTabItem: ICustomTabItem

    override fun initView() {
        // Because it is scoped to the activity, this is the same instance that
        // ReportFileFolderFragment fetches.
        viewModel = ViewModelProvider(requireActivity())[ReportFolderViewModel::class.java]
        //tab item lists
        tabList.add("全部")
        tabList.add("文件夹")
        iCustomTabItem = CustomGreenTabItemHelper(requireContext())
        //fragment lists
        fragments = mutableListOf()
        fragments.add(ReportFileAllFragment())
        fragments.add(ReportFileFolderFragment())
        fragmentAdapter = FragmentAdapter(childFragmentManager, lifecycle, fragments)

        binding.viewPager2.adapter = fragmentAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabList[position]
        }.attach()
        // Tabs exist only after attach(), so the custom views must be set after it, and both are
        // built from the same titles.
        binding.tabLayout.getTabAt(0)?.customView = iCustomTabItem.createTabView(tabList[0])
        binding.tabLayout.getTabAt(1)?.customView = iCustomTabItem.createTabView(tabList[1])
        // The listener is added afterwards and is not told about the initial selection, so tab 0
        // is styled as selected here.
        binding.tabLayout.getTabAt(0)?.let { iCustomTabItem.changeTabStatus(it, true) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                iCustomTabItem.changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                iCustomTabItem.changeTabStatus(tab, false)
            }

            // Reselecting a tab keeps its current styling.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportFolderBinding {
        return FragmentReportFolderBinding.inflate(inflater, container, false)
    }

}

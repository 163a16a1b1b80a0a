/*
 * Shows the columns passed in the arguments as ViewPager2 pages, with a secondary tab strip whose
 * tabs use custom views. initView builds the adapter and attaches a TabLayoutMediator, which
 * creates one tab per page. It then swaps each tab's content for a custom view, marks the first
 * tab and keeps the custom views in step with selection through a listener. The custom views must
 * be set after attach(), since attach() is what creates the tabs.
 */
package com.dalsatec.patient.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.patient.adapter.HealthyLifeViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.databinding.FragmentChildViewPagerBinding
import com.dalsatec.util.widgets.CustomSecondaryTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

/**
 * childColumns, from the arguments, supplies both the pager pages and the tab titles, so position
 * N of the adapter and tab N refer to the same column.
 */
class HealthyLifeViewPagerFragment : BaseBindingFragment<FragmentChildViewPagerBinding>() {
    companion object {
        const val ARG_OBJECT = "childColumns"
    }

    /**
     * The getter re-reads the arguments on every access. A missing or non-List value gives an
     * empty list, so there are no tabs and getTabAt(0) below returns null. The cast checks only
     * that the value is a List, not its element type.
     */
    @Suppress("UNCHECKED_CAST")
    private val childColumns: List<BaseColumn>
        get() = arguments?.getSerializable(ARG_OBJECT) as? List<BaseColumn> ?: emptyList()
    private lateinit var customTabItem: ICustomTabItem
    private lateinit var healthyLifeAdapter: HealthyLifeViewPagerAdapter
    override fun initView() {
        customTabItem = CustomSecondaryTabItemHelper(requireContext())
        healthyLifeAdapter = HealthyLifeViewPagerAdapter(this, childColumns)
        binding.viewPager2.adapter = healthyLifeAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager2,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // This sets the plain label, and the loop below then replaces the tab's view
                    // with a custom one built from the same column name.
                    tab.text = childColumns[position].columnName
                }
            }).attach()
        childColumns.forEachIndexed { index, column ->
            binding.tabLayout.getTabAt(index)
                ?.setCustomView(customTabItem.createTabView(column.columnName))
        }
        // The listener is added later and is not called for the tab already selected, so the first
        // tab's selected look is applied here by hand.
        binding.tabLayout.getTabAt(0)?.let {
            customTabItem.changeTabStatus(it, true)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //切换大方块图标
                customTabItem.changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChildViewPagerBinding {
        return FragmentChildViewPagerBinding.inflate(inflater, container, false)
    }
}

/*
 * Shows a second row of tabs over a ViewPager2, one page per child column passed in the fragment
 * arguments. initView builds the adapter, links tabs to pages with a TabLayoutMediator, then swaps
 * in custom tab views with secondary styling and keeps their selected state in sync through a
 * listener.
 */
package com.dalsatec.doctor.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.doctor.adapter.MedicalCenterViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.databinding.FragmentChildViewPagerBinding
import com.dalsatec.util.widgets.CustomSecondaryTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

/**
 * 子tab viewpager; the child columns (子栏目集合) come in the arguments under ARG_OBJECT.
 */
class MedicalCenterViewPagerFragment : BaseBindingFragment<FragmentChildViewPagerBinding>() {

    companion object {
        const val ARG_OBJECT = "childColumns"
    }

    /**
     * Re-read from the arguments on every access; a missing or non-list value yields an empty
     * list, giving zero pages and no tabs.
     */
    @Suppress("UNCHECKED_CAST")
    private val childColumns: List<BaseColumn>
        get() = arguments?.getSerializable(ARG_OBJECT) as? List<BaseColumn> ?: emptyList()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChildViewPagerBinding {
        return FragmentChildViewPagerBinding.inflate(inflater,container,false)
    }

    private lateinit var viewPagerAdapter : MedicalCenterViewPagerAdapter

    private lateinit var customTabItem: ICustomTabItem

    override fun initView() {
        customTabItem = CustomSecondaryTabItemHelper(requireContext())

        viewPagerAdapter = MedicalCenterViewPagerAdapter(this,childColumns)
        binding.viewPager2.adapter = viewPagerAdapter
        TabLayoutMediator(binding.tabLayout,binding.viewPager2){ tab, position ->
            tab.text = childColumns[position].columnName
        }.attach()

        // Must follow attach, which recreates the tabs and would drop custom views set before it.
        childColumns.forEachIndexed { index, baseColumn ->
            binding.tabLayout.getTabAt(index)?.customView = customTabItem.createTabView(baseColumn.columnName)
        }
        // The initial selection is not reported to the listener added below, so tab 0 is styled
        // here.
        binding.tabLayout.getTabAt(0)?.let { customTabItem.changeTabStatus(it,true) }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) { customTabItem.changeTabStatus(tab,true) }
            override fun onTabUnselected(tab: TabLayout.Tab) { customTabItem.changeTabStatus(tab,false) }
            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

}

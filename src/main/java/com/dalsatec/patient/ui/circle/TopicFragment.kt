/*
 * Shows four topic lists in a swipeable ViewPager2 linked to a TabLayout, with each tab drawn as a
 * custom view from CustomTopicWhiteTabItemHelper. After the mediator attaches and creates the
 * tabs, the custom views are installed and tab 0 is styled as selected. A listener then flips each
 * tab's style as the selection changes, including changes made by swiping.
 */
package com.dalsatec.patient.ui.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.patient.adapter.TopicViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentTopicBinding
import com.dalsatec.util.widgets.CustomTopicWhiteTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class TopicFragment : BaseBindingFragment<FragmentTopicBinding>() {

    private val tabList  = arrayListOf("话题广场","推荐话题","最新话题","热门话题")
    private lateinit var customTabItem:ICustomTabItem
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTopicBinding {
        return FragmentTopicBinding.inflate(inflater,container,false)
    }

    override fun initView() {
        customTabItem = CustomTopicWhiteTabItemHelper(requireContext())
        tabList.forEachIndexed { index, s ->
            binding.tabLayout.getTabAt(index)?.customView = customTabItem.createTabView(s)
        }
        // The adapter receives the same list, so the page count and the tab titles line up by
        // index.
        val adapter = TopicViewPagerAdapter(this,tabList)
        binding.viewPager2.adapter = adapter
        binding.tabLayout.let {
            TabLayoutMediator(it,binding.viewPager2){
                tab,position ->
                run {
                    tab.text = tabList[position]
                }
            }.attach()
            // Runs after attach(), so the tabs the mediator created now exist to receive their
            // custom views.
            tabList.forEachIndexed { index, s ->
                it.getTabAt(index)?.customView = customTabItem.createTabView(s)
            }
            // Styled by hand because the listener is registered afterwards and never sees this
            // first selection.
            it.getTabAt(0)?.let { it1->
                customTabItem.changeTabStatus(
                    it1,true)
            }
            binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    customTabItem.changeTabStatus(
                        tab!!,true)
                }

                // Removes the active style from the tab being left, so only one tab looks
                // selected.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    customTabItem.changeTabStatus(tab!!,false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }

    }

}

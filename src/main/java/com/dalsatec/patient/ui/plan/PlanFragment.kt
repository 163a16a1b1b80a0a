/*
 * Shows four child pages in a ViewPager2 with a matching TabLayout, and switches pages when sticky
 * EventBus messages arrive. initView fills tabList and fragments in the same order, so one page
 * position picks both the tab label and the page. beforeRegister subscribes to EventBus and
 * beforeDestroy unsubscribes, and onReceiveMsg only reaches setPlanTab between those two calls.
 */
package com.dalsatec.patient.ui.plan

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MessageEvent
import com.dalsatec.patient.adapter.FragmentAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.databinding.FragmentPlanBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated(message = "废弃⚠️")
class PlanFragment : BaseBindingFragment<FragmentPlanBinding>() {
    private val tabList = arrayListOf<String>()
    private var fragments = mutableListOf<Fragment>()
    var fragmentAdapter: FragmentAdapter? = null

    @Override
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPlanBinding.inflate(inflater, container, false)

    @Override
    override fun initView() {
        // Labels are added in the same order as the fragments below, and the mediator indexes
        // tabList by page position, so the two lists must stay aligned.
        tabList.add("日常记录")
        tabList.add("报告夹")
        tabList.add("咨询记录")
        tabList.add("指标记录")
        fragments.add(DailyRecordFragment())
        fragments.add(ReportFolderFragment())
        fragments.add(DiagnoseRecordFragment())
        fragments.add(TargetRecordFragment())
        fragmentAdapter = FragmentAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        binding.planViewPager2.adapter = fragmentAdapter
        // With four pages, a limit of 3 keeps every page alive once created instead of recreating
        // it when scrolled away.
        binding.planViewPager2.offscreenPageLimit = 3
        TabLayoutMediator(
            binding.planTabLayout,
            binding.planViewPager2,
        ) { tab, position ->
            tab.setText(tabList[position])
        }.attach()
        // Swiping is turned off, so pages change only through tab taps or setPlanTab.
        binding.planViewPager2.isUserInputEnabled = false
    }


    private fun setPlanTab(position: Int) {
        // Any exception from switching the page is printed and dropped, so an event cannot crash
        // the subscriber.
        try {
            binding.planViewPager2.setCurrentItem(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeRegister() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        super.beforeRegister()
    }

    /**
     * Sticky delivery hands over the last posted MessageEvent on registration, so a tab request
     * made before this fragment registers still applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveMsg(event: MessageEvent) {
        Log.d("TAG", "onReceiveMsg: $event")
        // Only these three messages switch pages (0, 3 and 1); any other message is ignored.
        when (event.message) {
            "selectTabBar2_0_child" -> {
                setPlanTab(0)
            }
            "selectTabBar2_3_child" -> {
                setPlanTab(3)
            }
            "selectTabBar2_1_child" -> {
                setPlanTab(1)
            }
        }
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
        super.beforeDestroy()
    }

}

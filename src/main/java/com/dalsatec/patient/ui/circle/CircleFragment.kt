/*
 * Builds the circle screen: a collapsing header with a horizontal and a vertical circle list, a
 * group banner shown only to patients, and a two-tab pager whose tabs use custom views. initView
 * wires the listeners and tabs, then calls initData, which gets a view model from the
 * application's store and observes its lists, member count and refresh status. Both the
 * pull-to-refresh gesture and onResume ask the view model to reload and tell the pager adapter to
 * refresh the page at currentIndex. Every tap opens a route whose scheme is the login type.
 */
package com.dalsatec.patient.ui.circle

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.R
import com.dalsatec.patient.adapter.CircleMyAdapter
import com.dalsatec.patient.adapter.CircleTitleAdapter
import com.dalsatec.patient.adapter.CircleViewPagerAdapter
import com.dalsatec.patient.base.BaseBindingFragment
import com.dalsatec.patient.bean.Circle
import com.dalsatec.patient.databinding.FragmentFriendBinding
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.viewModel.CircleViewModel
import com.dalsatec.util.extension.toColor
import com.dalsatec.util.widgets.CustomFirstLevelTabItemHelper
import com.dalsatec.util.widgets.ICustomTabItem

class CircleFragment : BaseBindingFragment<FragmentFriendBinding>() {
    /**
     * Taken from the application's ViewModelStore in initData, so its data outlives this fragment
     * and is shared with anything else using that store.
     */
    private lateinit var viewModel: CircleViewModel

    private lateinit var customTabItem: ICustomTabItem

    /**
     * Position of the selected tab, kept by the tab listener and used to pick which page to
     * refresh; 0 matches the tab that is selected at start.
     */
    private var currentIndex = 0

    private lateinit var circleViewPagerAdapter: CircleViewPagerAdapter

    private lateinit var loginType: String

    /**
     * Tab titles; their order fixes the page order in the pager adapter and the tab positions
     * looked up below.
     */
    private val tabLists: MutableList<String> = mutableListOf("最新", "推荐")

    override fun initView() {
        loginType = UserTypeUtil.loginType(requireContext())

        context?.let {
            binding.refreshLayout.setColorSchemeColors(
                R.color.color_05B68C.toColor(it)
            )
        }

        // Refresh is allowed only when the app bar is fully expanded (offset 0); any collapse
        // gives a negative offset and turns it off, so pulling down expands the header instead of
        // refreshing.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = verticalOffset >= 0
        })

        binding.tvAll.setOnClickListener {
            MyFlutterBoostRouter.openScheme("$loginType://p/allCirclePage")
        }

        binding.tvMore.setOnClickListener {
            MyFlutterBoostRouter.openScheme("$loginType://p/myCirclePage")
        }

        // Only the exact value "patient" shows the banner; every other login type hides it.
        if (loginType == "patient") {
            binding.layoutPatientGroup.visibility = View.VISIBLE
        } else {
            binding.layoutPatientGroup.visibility = View.GONE
        }

        binding.tvToSee.setOnClickListener {
            MyFlutterBoostRouter.getFlutterRouter("/patientCircleGroupPage")?.let {
                // Passes circleId 0; nothing opens if the router returns null for this route.
                MyFlutterBoostRouter.openOptions(it, mapOf("circleId" to 0))
            }
        }

        customTabItem = CustomFirstLevelTabItemHelper(requireContext())
        tabLists.forEach {
            val tab = binding.tabLayout.newTab().setText(it)
            binding.tabLayout.addTab(tab)
        }
        // 使用TabLayout+ViewPager2
        circleViewPagerAdapter = CircleViewPagerAdapter(this, tabLists)

        binding.viewPager2.adapter = circleViewPagerAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager2)
        { tab, position ->
            // 自定义绑定标题方式
            Log.d("TAG", "initView: $position")
            tab.text = tabLists[position]
        }.attach()

        // Custom views are set only after attach, because attaching the mediator rebuilds the tabs
        // from the pager adapter.
        tabLists.forEachIndexed { index, title ->
            binding.tabLayout.getTabAt(index)?.customView = customTabItem.createTabView(title)
        }
        //初始化默认为选中状态
        binding.tabLayout.getTabAt(0)?.let { customTabItem.changeTabStatus(it, true) }

        // Selection flips each tab's custom view on or off and records its position for later
        // refreshes.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentIndex = tab.position
                customTabItem.changeTabStatus(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                customTabItem.changeTabStatus(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // Must run before the refresh listener can fire and before onResume, since both read
        // viewModel, a lateinit that throws if unset.
        initData()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshCall()
            circleViewPagerAdapter.refreshFragment(currentIndex)
        }


    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFriendBinding {
        return FragmentFriendBinding.inflate(inflater, container, false)
    }

    /**
     * Needs viewModel and circleViewPagerAdapter to be set already, or the lateinit access throws.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshCall()
        circleViewPagerAdapter.refreshFragment(currentIndex)
    }

    private fun initData() {
        viewModel = ViewModelProvider(DalsatecApplication.mApp.viewModelStore,
            defaultViewModelProviderFactory)[CircleViewModel::class.java]

        viewModel.circleTitle.observe(viewLifecycleOwner) { list ->
            val adapter = CircleTitleAdapter(list as MutableList<Circle>)
            adapter.setOnItemClickListener { _, _, position ->
                MyFlutterBoostRouter.openScheme(
                    "$loginType://p/circleDetailPage", mapOf(
                        "circleId" to list[position].id, "isIndexFlag" to true
                    )
                )
            }

            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerTitle.layoutManager = manager
            binding.recyclerTitle.adapter = adapter

        }
        viewModel.groupMember.observe(viewLifecycleOwner) {
            binding.tvGroupMember.text = "${it}人正在病友群畅聊"
        }
        viewModel.myCircleList.observe(viewLifecycleOwner) { list ->
            binding.myCircle.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE

            val adapter = CircleMyAdapter(list as MutableList<Circle>)
            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            adapter.setOnItemClickListener { _, _, position ->
                MyFlutterBoostRouter.openScheme(
                    "$loginType://p/circleDetailPage", mapOf(
                        "circleId" to list[position].id, "isIndexFlag" to true
                    )
                )
            }

            binding.recyclerTopic1.layoutManager = manager
            binding.recyclerTopic1.adapter = adapter

        }

        // Any emitted value stops the refresh spinner; the value itself is ignored.
        viewModel.refreshStatus.observe(viewLifecycleOwner) { tag ->
            binding.refreshLayout.isRefreshing = false
        }
    }

}
